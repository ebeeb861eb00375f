/*
 * Checks that a definition written by XMLOutputStream is read back unchanged by DefXMLParser. An
 * anonymous PersistentDefinition writes scalar values and a user object, then has view criteria
 * loaded from a resource write themselves as a child. The test serialises it in memory, parses the
 * characters, and checks each value. It also rebuilds the criteria from their element and compares
 * the two through the shared describe helper. Last, it writes the same root to a temporary file
 * and expects the committed file to match the in-memory text exactly.
 */
package oracle.jbo.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.CharArrayReader;
import java.io.File;
import java.nio.file.Files;

import oracle.jbo.StructureDef;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbo.mom.xml.DefXMLParser;
import oracle.jbo.mom.xml.PersistentDefinition;
import oracle.jbo.mom.xml.TestDefManager;
import oracle.jbo.mom.xml.XMLOutputStream;

import org.junit.jupiter.api.Test;

/**
 * A definition written by XMLOutputStream (attributes, a user object and the view criteria
 * read from EmpView.xml) and read back by DefXMLParser.
 */
class DefinitionRoundTripTest
{
  /**
   * Holds <, &, double and single quotes, all characters XML must escape, so the round trip proves
   * escaping and unescaping.
   */
  static final String COMMENT = "Sal < 10 & \"quoted\" 'x'";
  /**
   * The newlines, indentation and && must come back intact inside the user object's content.
   */
  static final String EXPR = "if (Sal > 10 && Rate < 5)\n  Sal * Rate\nelse\n  0";

  @Test
  void writtenDefinitionIsReadBackTheSame() throws Exception
  {
    TestDefManager mgr = new TestDefManager();
    // Reuses the other test's loader, so the child written below is real criteria parsed from the
    // shared resource.
    ViewCriteriaImpl vc = VariablesAndCriteriaTest.loadCriteria(mgr, mgr.parseResource(VariablesAndCriteriaTest.EMP_VIEW));

    PersistentDefinition root = new PersistentDefinition()
    {
      public void writeObject(DefWriter w) { w.writeObject(this); }
      public void writeContents(DefWriter w)
      {
        w.writeString("Name", "EmpView");
        w.writeString("Comment", COMMENT);
        w.writeInt("FetchSize", 25);
        w.writeBoolean("ReadOnly", true);
      }
      public void writeChildren(DefWriter w)
      {
        // The user object and the criteria are children, so the reader finds the criteria later by
        // its ViewCriteria element.
        w.writeUserObject("TransientExpression", EXPR);
        vc.writeObject(w);
      }
      public String getXMLElementTag() { return "ViewObject"; }
      public String getDefXMLElementTag() { return "ViewObject"; }
      public String getDefXMLNameSpace() { return "http://xmlns.oracle.com/bc4j"; }
    };
    XMLOutputStream out = new XMLOutputStream(mgr);
    // This overload opens an in-memory connection with only the root tag, and toCharArray then
    // returns the whole document.
    out.openConnection("ViewObject");
    out.writeObject(root);
    char[] xml = out.toCharArray();

    DefXMLParser parser = new DefXMLParser(mgr);
    parser.parse(new CharArrayReader(xml));
    DefElement back = (DefElement)parser.getDocument().getDocumentElement();
    // The full XML is each assertion's failure message, so a mismatch shows what was written.
    String text = new String(xml);
    assertEquals("ViewObject", back.getElementName(), text);
    assertEquals("EmpView", back.readString("Name"), text);
    assertEquals(COMMENT, back.readString("Comment"), text);
    assertEquals(25, back.readInt("FetchSize"), text);
    assertTrue(back.readBoolean("ReadOnly"), text);
    assertEquals(EXPR, back.readUserObject("TransientExpression"), text);

    // No structure definition is given, so the rebuilt criteria come only from the parsed
    // element's contents.
    ViewCriteriaImpl vcBack = new ViewCriteriaImpl(mgr, (StructureDef)null);
    vcBack.loadXMLContents(back.findChildElement("ViewCriteria"));
    assertEquals(VariablesAndCriteriaTest.describe(vc), VariablesAndCriteriaTest.describe(vcBack), text);

    // written to a file, a commit leaves the definition there
    File file = File.createTempFile("EmpView", ".xml");
    file.deleteOnExit();
    XMLOutputStream fileOut = new XMLOutputStream(mgr);
    fileOut.openConnection(file.getPath(), "ViewObject");
    fileOut.writeObject(root);
    fileOut.commit();
    // The committed file must hold the same characters as the in-memory output, so both paths
    // serialise identically.
    assertEquals(text, Files.readString(file.toPath()));
  }
}
