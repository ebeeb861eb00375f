/* Stand-in for the middle tier's entity object interface (oracle.jbo.server.Entity): the project's code only tests for it. */
package oracle.jbo.server;

public interface Entity
{
}
