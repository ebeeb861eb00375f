/*
 * Tests Configuration in four areas. Its command line, run in a separate JVM, sets or removes one
 * property of a named configuration in a bc4j.xcfg file found in a directory or a jar on the class
 * path. Loading reads named configurations from the class path, a file or a stream. The remaining
 * tests cover pool naming, the stored-password round trip and the errors for unknown names. run
 * puts the temporary entry ahead of the test class path so its copy is the one edited. read parses
 * bytes back with a fresh Configuration to check what was written.
 */
package oracle.jbo.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import oracle.jbo.ConfigException;
import oracle.jbo.JboException;
import oracle.jbo.common.ampool.PoolMgr;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationTest
{
  /**
   * The same relative path names the class-path resource, the copy under the temporary directory
   * and the jar entry, so the command line finds each copy by class-path lookup.
   */
  static final String SAMPLE = "com/acme/hr/common/bc4j.xcfg";

  @TempDir
  Path tmp;

  /**
   * Each test writes its own copy of these bytes, so the resource on the test class path is never
   * edited.
   */
  static byte[] sample() throws Exception
  {
    try (InputStream in = ConfigurationTest.class.getClassLoader().getResourceAsStream(SAMPLE))
    {
      return in.readAllBytes();
    }
  }

  /** Runs Configuration's command line in a new JVM, the entry added to its class path. */
  static String run(Path entry, String... args) throws Exception
  {
    // Four fixed slots hold the java executable, -cp, the class path and the main class; the
    // arguments are copied in after them.
    String[] cmd = new String[args.length + 4];
    cmd[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
    cmd[1] = "-cp";
    // Placed first, the entry's copy of SAMPLE is found before the one in the test classes.
    cmd[2] = entry + File.pathSeparator + System.getProperty("java.class.path");
    cmd[3] = Configuration.class.getName();
    System.arraycopy(args, 0, cmd, 4, args.length);
    // Merging stderr into stdout lets one read drain the process and puts any error text into the
    // assertion message.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    // A nonzero exit fails the test and shows the captured output.
    assertEquals(0, p.waitFor(), out);
    return out;
  }

  static Hashtable read(byte[] xcfg, String name)
  {
    // A new Configuration for each call, so nothing loaded earlier is mixed into the result.
    Configuration config = new Configuration();
    config.loadFromStream(new ByteArrayInputStream(xcfg));
    return config.getConfiguration(name);
  }

  @Test
  void commandLineSetsAndRemovesAPropertyInADirectory() throws Exception
  {
    Path file = tmp.resolve(SAMPLE);
    Files.createDirectories(file.getParent());
    Files.write(file, sample());

    // The package-qualified name selects HrLocal; the next two checks confirm that only HrLocal
    // got the property.
    run(tmp, "-name", "com.acme.hr.HrLocal", "jbo.ampool.maxpoolsize", "7");
    assertEquals("7", read(Files.readAllBytes(file), "HrLocal").get("jbo.ampool.maxpoolsize"));
    assertNull(read(Files.readAllBytes(file), "HrEmbedded").get("jbo.ampool.maxpoolsize"));

    // Given a property name without a value, the command line removes that property.
    run(tmp, "-name", "com.acme.hr.HrLocal", "jbo.ampool.maxpoolsize");
    assertNull(read(Files.readAllBytes(file), "HrLocal").get("jbo.ampool.maxpoolsize"));
  }

  @Test
  void commandLineSetsAPropertyInAJar() throws Exception
  {
    Path jar = tmp.resolve("model.jar");
    Manifest manifest = new Manifest();
    manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar.toFile()), manifest))
    {
      out.putNextEntry(new ZipEntry(SAMPLE));
      out.write(sample());
      out.closeEntry();
    }
    // Against a jar, the command line rewrites the entry inside it.
    run(jar, "-name", "com.acme.hr.HrLocal", "DeployPlatform", "LOCAL");
    try (JarFile jf = new JarFile(jar.toFile()))
    {
      byte[] updated = jf.getInputStream(jf.getEntry(SAMPLE)).readAllBytes();
      assertEquals("LOCAL", read(updated, "HrLocal").get("DeployPlatform"));
      // The rewrite must leave the jar's manifest as it was.
      assertEquals(manifest, jf.getManifest());
    }
  }

  @Test
  void commandLineWithoutAPropertyPrintsTheUsage() throws Exception
  {
    // With a name but no property, the command prints its usage and still exits with 0, as run
    // requires.
    assertTrue(run(tmp, "-name", "com.acme.hr.HrLocal").startsWith("Usage:"));
  }

  @Test
  void readsNamedConfigurationsFromTheClassPathAndAFile() throws Exception
  {
    Path file = tmp.resolve("bc4j.xcfg");
    Files.write(file, sample());
    Configuration fromFile = new Configuration();
    fromFile.loadFromFile(file.toString());
    // Configuration names come back in the order the file lists them.
    assertEquals(Arrays.asList("HrLocal", "HrEmbedded"), Arrays.asList(fromFile.getConfigurationNameList()));

    Configuration config = new Configuration();
    config.loadFromClassPath(SAMPLE);
    assertEquals(Arrays.asList("HrLocal", "HrEmbedded"), Arrays.asList(config.getConfigurationNameList()));
    // The external list is a subset of the full list and holds only HrLocal.
    assertEquals(Arrays.asList("HrLocal"), Arrays.asList(config.getExternalConfigurationNameList()));

    Hashtable env = config.getConfiguration("HrLocal");
    // The environment maps the configuration's settings to Configuration's property keys,
    // including connection URL, user and password.
    assertEquals("com.acme.hr.HrModule", env.get(Configuration.APPLICATION_NAME_PROPERTY));
    assertEquals("jdbc:h2:mem:hr;DB_CLOSE_DELAY=-1", env.get(Configuration.DB_CONNECTION_PROPERTY));
    assertEquals("hr", env.get(Configuration.DB_USERNAME_PROPERTY));
    assertEquals("hr", env.get(Configuration.DB_PASSWORD_PROPERTY));
  }

  @Test
  void thePoolOfAConfigurationIsNamedAfterItsWholePackage()
  {
    Configuration config = new Configuration();
    config.loadFromClassPath(SAMPLE);
    try
    {
      // Creation may throw in this test setup; either way the pool must be registered afterwards.
      config.createRootApplicationModuleFromConfig("HrLocal", null);
    }
    catch (JboException noMiddleTierHere)
    {
    }
    // The pool is named by the package plus the configuration name, not by HrLocal alone.
    assertNotNull(PoolMgr.getInstance().getResourcePool("com.acme.hr.HrLocal"));
  }

  @Test
  void aStoredPasswordIsRestored()
  {
    // The stored form carries a prefix and is not the plain text behind that prefix; restoring it
    // gives the original back.
    String stored = Configuration.getChecksumValue("s3cret");
    assertTrue(stored.startsWith("{904}"));
    assertNotEquals("{904}s3cret", stored);
    assertEquals("s3cret", Configuration.getRestoredChecksumValue(stored));
  }

  @Test
  void anUnknownConfigurationGives33005InEnglishAnUnresolvedConnectionNone() throws Exception
  {
    // English default locale so the message text is comparable; the saved locale is restored in
    // finally.
    Locale saved = Locale.getDefault();
    Locale.setDefault(Locale.ENGLISH);
    try
    {
      ConfigException ex = assertThrows(ConfigException.class, () -> read(sample(), "Nope"));
      assertEquals("33005", ex.getErrorCode());
      assertTrue(ex.getMessage().contains("Nope"));
      // getMessage equals the English localized message.
      assertEquals(ex.getLocalizedMessage(Locale.ENGLISH), ex.getMessage());

      // a connection that no provider resolves passes no connection on
      byte[] unresolved = new String(sample()).replace("JDBCName=\"HrConn\"/>", "JDBCName=\"Nope\"/>").getBytes();
      // With no provider resolving the name, the environment has no connection entry at all.
      assertNull(read(unresolved, "HrLocal").get(Configuration.DB_CONNECTION_PROPERTY));
    }
    finally
    {
      Locale.setDefault(saved);
    }
  }
}
