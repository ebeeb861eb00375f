/* Stand-in for the middle tier's database transaction interface (oracle.jbo.server.DBTransaction): the members the project's code calls. */
package oracle.jbo.server;
public interface DBTransaction extends oracle.jbo.Transaction { oracle.jbo.ApplicationModule getRootApplicationModule(); }
