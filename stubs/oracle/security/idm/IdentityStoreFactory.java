/*
 * Stand-in for the identity store factory (oracle.security.idm.IdentityStoreFactory): an
 * in-memory directory. Its users are read once from the class-path file ovdusers.properties
 * (beside ExprHelper's ovdconfig.properties), one line per attribute value:
 *   <adapter namespace>.<user>.<attribute>=<value>[|<value>...]
 * A store instance holds the users of the namespace named by ADF_IM_SUBSCRIBER_NAME.
 */
package oracle.security.idm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class IdentityStoreFactory
{
  static final String USERS_FILE = "ovdusers.properties";

  /** namespace -> user -> attribute -> values */
  private static Map<String, Map<String, Map<String, List<String>>>> sDirectory;

  public IdentityStore getIdentityStoreInstance(Hashtable storeEnv) throws IMException
  {
    Map<String, Map<String, List<String>>> users = directory().get((String) storeEnv.get("ADF_IM_SUBSCRIBER_NAME"));
    return new IdentityStore(users != null ? users : new LinkedHashMap<>());
  }

  /** Nothing is held open in memory; the directory stays read. */
  public void close() throws IMException
  {
  }

  private static synchronized Map<String, Map<String, Map<String, List<String>>>> directory() throws IMException
  {
    if (sDirectory == null)
    {
      Properties props = new Properties();
      try (InputStream in = IdentityStoreFactory.class.getClassLoader().getResourceAsStream(USERS_FILE))
      {
        if (in != null)
          props.load(in);
      }
      catch (IOException e)
      {
        throw new IMException("Cannot read " + USERS_FILE + ": " + e.getMessage());
      }
      sDirectory = new LinkedHashMap<>();
      for (Map.Entry<String, String> e : new TreeMap<String, String>((Map) props).entrySet())
      {
        String[] k = e.getKey().split("\\.", 3);
        if (k.length == 3)
          sDirectory.computeIfAbsent(k[0], n -> new LinkedHashMap<>()).computeIfAbsent(k[1], u -> new LinkedHashMap<>())
                    .put(k[2], Arrays.asList(e.getValue().split("\\|")));
      }
    }
    return sDirectory;
  }
}
