/*
 * Serializes definition objects to XML in one of two modes, chosen by whether mDocument is set.
 * With an MDS-backed manager, the two-argument constructor binds to an editable DOM document held
 * by the MDS session, and writes become element and attribute edits that saveXMLData flushes.
 * Otherwise openConnection starts a text buffer with an XML header, and writes append markup that
 * goes to a file or stream. writeObject drives both modes: prologue opens an element, the object's
 * writeContents adds attributes, writeChildren nests further objects, and epilogue closes it.
 * Indentation, the current element, DTD lookup state, pending design-time attributes and the
 * namespace stack persist across calls, so prologue and epilogue calls must stay balanced.
 */
package oracle.jbo.mom.xml;

import java.io.CharArrayReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.adf.share.ADFContext;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.PersistableDefObject;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.xml.parser.v2.AttrDecl;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Instances are stateful and never reset between objects, so a single writer is meant to produce
 * one document through balanced writeObject calls.
 */
public class XMLOutputStream
	implements DefWriter
{
        
  // dynamically determine the newline character(s) to be used
  public static String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$
  static{
      if (NEW_LINE==null)  // fall back to a CR/LF end of line
         NEW_LINE = "\r\n"; //$NON-NLS-1$
  }
  // the following strings are used to print out escape sequence for various
  // special characters in XML files. Look at method createEscapes
  public static final String LT_STR = "&#60;"; //$NON-NLS-1$  <
  public static final String GT_STR = "&#62;"; //$NON-NLS-1$  >
  public static final String AMP_STR = "&#38;"; //$NON-NLS-1$   &
  public static final String APOS_STR = "&#39;"; //$NON-NLS-1$  '
  public static final String QUOT_STR = "&#34;"; //$NON-NLS-1$  "
  public static final String SPACE_STR = " ";  //$NON-NLS-1$
  // strings at least this long may be broken into several lines
  public static final int MAX_CONT_STRING_SIZE = 255;
  // maximum length of a string after which a NEW_LINE will be inserted
  public static final int MAX_STRING_LINE = 60;
  // Chars associated with various escape sequences in the XML file
  public static final int LT = '<'; //$NON-NLS-1$
  public static final int GT = '>'; //$NON-NLS-1$
  public static final int AMP = '&'; //$NON-NLS-1$ 
  public static final int APOS = '\''; //$NON-NLS-1$
  public static final int QUOT = '"'; //$NON-NLS-1$
  public static final int SPACE_CHAR = ' '; //$NON-NLS-1$
  /**
   * createEscapes matches only this character, so a '\r' in input is copied unchanged and a CRLF
   * pair becomes '\r' followed by NEW_LINE.
   */
  public static final int NEW_LINE_CHAR = '\n'; //$NON-NLS-1$
    
	/**
	 * Grows by three spaces in setIndentation and shrinks by three in resetIndentation, one step
	 * per nesting level in buffer mode.
	 */
	protected String mIndentStr = ""; //$NON-NLS-1$
	/**
	 * Stays null until openConnection and remains null in DOM mode, which writeObject relies on to
	 * tell the modes apart.
	 */
	protected StringBuffer mBuffer = null;
	/**
	 * Non-null only while a file is open, which requires openConnection to have been given a file
	 * name; closeConnection sets it back to null.
	 */
	private OutputStreamWriter mFOS = null;
	/**
	 * Kept so that reopening the same name appends to the file instead of truncating it.
	 */
	private String mXMLFileName = null;
	/**
	 * Collects underscore-prefixed values for the element being written; each buffer-mode prologue
	 * creates a new one, and saveDesignTimeAttrs writes it and clears it.
	 */
	protected DTAttrsHolder mDTAttrs = null;
	/**
	 * Used only to skip attributes whose value equals the DTD default; null disables that check.
	 */
	private DTD mDTD = null;
	/**
	 * Replaced by each prologue with the declaration for that tag; epilogue leaves it unchanged.
	 */
	private ElementDecl mCurElemDecl = null;
   	/**
   	 * Written into the XML declaration by writeFileHeader, so it must be set before
   	 * openConnection.
   	 */
   	private String mIanaEncoding = "ISO-8859-1"; //$NON-NLS-1$
  	/**
  	 * Charset name used only by saveToOutputStream(OutputStream); null means the platform default.
  	 */
  	private String mJdkEncoding = null;
	private boolean mDoneTrace = false;
	private DefinitionManager mDefManager;
    /**
     * Non-null means DOM mode; every write method checks this first.
     */
    private Document mDocument = null;
    /**
     * The element currently being filled; null means the next prologue binds to the document
     * element instead of creating a child.
     */
    private Element mCurrentElement = null;
    /**
     * Objects that emitted an xmlns declaration, innermost last, so a nested element in the same
     * namespace does not repeat it.
     */
    private ArrayList mNameSpaceStack = new ArrayList(10);
   
	/**
	 * Creates a writer with no document, leaving it in buffer mode; openConnection must run before
	 * anything is written.
	 */
	public XMLOutputStream(DefinitionManager mgr)
	{
		mDefManager = mgr;
		// mDTD is still null from its initializer, so the lookup always runs, and any exception
		// only leaves the writer without default suppression.
		if (mDTD == null)
    		try{
       			mDTD = mgr.getJboDTD();
    		}catch (Exception e) { mDTD=null; }     		
        }
	 
	/**
	 * Same as the lighter constructor, then switches to DOM mode when the manager uses MDS and obj
	 * is not null.
	 */
	public XMLOutputStream(DefinitionManager mgr, PersistableDefObject obj)
	{
     	this(mgr);
        setupDocument(obj);
    }
    
    /**
     * Binds mDocument to the session's mutable copy of obj's metadata object, creating that object
     * first from a root-only template when it does not exist yet.
     */
    void setupDocument(PersistableDefObject obj)
    {
        if (obj == null) // use the lighter constructor without document
            return;
        // Without MDS, mDocument stays null and the writer remains in buffer mode.
        if (mDefManager.usesMDS())
        {
            // For MDS this is a rooted path such as "/pkg/Name.xml", as built by getFullFileName.
            String fullFileName = getFullFileName(obj);
            MDSSession session = (MDSSession)ADFContext.getCurrent().getMDSSessionAsObject();
            MOReference moRef = null;
            MetadataObject mo = null;
            try
            {
                try
                {
                    moRef = session.getMOReference(fullFileName);
                    // A mutable object is needed so that later element edits are kept and
                    // persisted when saveXMLData flushes the session.
                    mo = session.getMutableMO(moRef);
                    mDocument = mo.getDocument();
                    mCurrentElement = null; // incoming obj is always at top-level
                }
                catch (MetadataNotFoundException e) { /* handled below */ }
                // if we didn't success in getting the base document, create it now
                if (mo == null)
                {
                    // create an empty base document from a template
                    XMLOutputStream defWriter = new XMLOutputStream(mDefManager);
                    // A throwaway buffer-mode writer renders the header plus an empty opening and
                    // closing tag for obj, which then becomes the base document.
                    defWriter.openConnection(obj.getDefXMLElementTag());
                    defWriter.prologue(obj);
                    // Closes the start tag left open by prologue, exactly as writeObject does
                    // between contents and children.
                    defWriter.mBuffer.append(" >").append(NEW_LINE); //$NON-NLS-1$
                    defWriter.epilogue(obj);
                    char [] baseData = defWriter.toCharArray();
                    DefXMLParser parserForBase = new DefXMLParser(mDefManager, null, false);
                    parserForBase.parse(new CharArrayReader(baseData));
                    mDocument = parserForBase.getDocument();
                    mCurrentElement = null; // incoming obj is always at top-level
                    // The parsed template is stored and flushed so the metadata object exists
                    // before it is fetched as mutable below.
                    session.createMetadataObject(fullFileName, mDocument);
                    session.flushChanges();
                    
                    // Fetching again makes mDocument the session's own editable copy instead of
                    // the parsed template.
                    moRef = session.getMOReference(fullFileName);
                    mo = session.getMutableMO(moRef);
                    mDocument = mo.getDocument();
                    mCurrentElement = null; // incoming obj is always at top-level
                }
                
            }
            catch (Exception e)
            {
                PersistenceException pe = new PersistenceException("26000", null);
                pe.addToDetails(e);
                throw pe;
            }
        }
    }


	/**
	 * Opens the element through the base prologue, then adds a Name attribute holding only the
	 * last dotted segment of the object's full name.
	 */
	public void prologue(DefPersistable jtpObject)
	{
        prologue((PersistentDefinition)jtpObject);
        String name = jtpObject.getFullName();
		if (name != null) {
			// For example "model.dept.DeptEO" becomes "DeptEO".
			name = stripParentName(name);
		}
		if (name != null && name.length() > 0) {
            if (mDocument != null)
            {
                // The root element is left alone, and a child keeps any Name it already has.
                boolean isRootElem = mCurrentElement == null;
                if (!isRootElem && !mCurrentElement.hasAttributeNS(null, "Name")) {
                     mCurrentElement.setAttributeNS(null, "Name", name);
                }
            }
            else {
                // The attribute goes inside the start tag the base prologue left open, on its own
                // line at the raised indentation.
                mBuffer.append(
                NEW_LINE)
                        .append(mIndentStr)
                        .append("Name=\"") //$NON-NLS-1$
                        .append(name)
                        .append("\""); //$NON-NLS-1$
            }  
        }
	}
    
  	/**
  	 * In DOM mode this descends one level, binding to the document element on the first call and
  	 * creating and entering a child element on later ones. In buffer mode it writes the opening of
  	 * the start tag and leaves it open for attributes.
  	 */
  	public void prologue(PersistentDefinition jtpObject)
	{
        String elementName = jtpObject.getDefXMLElementTag();
        String nameSpace = jtpObject.getDefXMLNameSpace();
      	// Pick the right element definition from the passed in DTD
		if (mDTD != null){
            // findElementDecl can yield null for an undeclared tag, which turns off default
            // suppression for this element.
            mCurElemDecl = mDTD.findElementDecl(elementName);
        }
        if (mDocument != null) {
            // The document already has a root, so the first object reuses it instead of creating a
            // new one.
            if (mCurrentElement == null) {
                mCurrentElement = mDocument.getDocumentElement();
            }
            else {
                Element elem;
                if (nameSpace != null && 
                    !nameSpace.equals(mCurrentElement.getAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns"))) //$NON-NLS-1$ //$NON-NLS-2$  
                    elem = mDocument.createElementNS(nameSpace, elementName);
                else
                    elem = mDocument.createElementNS(nameSpace, elementName);
                mCurrentElement.appendChild(elem);
                // Entering the new element means later attributes and children attach to it;
                // epilogue climbs back through getParentNode.
                mCurrentElement = elem;
            }
        }
        else {
            // The prologue is called every time heading to write one element inside the XML file
            // Save any previous design time attributes to save them in <DesignTime> </DesignTime>
            // They need to be saved
            saveDesignTimeAttrs();
            mDTAttrs = new DTAttrsHolder();
            mBuffer.append(mIndentStr).append("<").append(elementName); // print tag element
            // Raised after the tag name so the attributes written next are indented one level
            // deeper than the tag.
            setIndentation();
            if (nameSpace != null) {
                // the definition is in a correct name space. Check that namespace is not 
                // the same as next element in stack. We DON'T support hiding namsaces
                PersistentDefinition nsBase = null;
                // For example, a parent in namespace X pushed itself; a child in X writes no
                // xmlns, while a child in Y writes xmlns="Y" and is pushed in turn.
                int siz;
                if ((siz = mNameSpaceStack.size()) > 0) {
                    nsBase = (PersistentDefinition)mNameSpaceStack.get(siz - 1);
                }
                if (siz == 0 || !nameSpace.equals(nsBase.getDefXMLNameSpace())) {
                    mBuffer.append(NEW_LINE)
                            .append(mIndentStr)
                            .append("xmlns=\"")
                            .append(nameSpace)
                            .append("\""); //$NON-NLS-1$
                    // push it on stack
                    mNameSpaceStack.add(jtpObject);
                }
           }
        }
    }
        
    /**
     * Delegates; the DefPersistable overload adds nothing at close time.
     */
    public void epilogue(DefPersistable jtpObject)
    {
        epilogue((PersistentDefinition)jtpObject);
    }

	/**
	 * Reverses prologue: in DOM mode it moves up one element, and in buffer mode it writes the
	 * closing tag.
	 */
	public void epilogue(PersistentDefinition jtpObject)
	{
        if (mDocument != null) {
            // Closing the root resets the current element, so a later prologue starts again at the
            // document element.
            if (mCurrentElement==mDocument.getDocumentElement()){
                mCurrentElement = null;
            }
            else {
                mCurrentElement = (Element)mCurrentElement.getParentNode();
            }
        }
        else
        {
          	// Since the epilogue is called in the end of the current element that's 
            // why it needs to write any design time attribute before leaving the current
            // element
            saveDesignTimeAttrs(); // it clears mDTAttrs also
            // Lowered before writing so the closing tag lines up with its opening tag.
            resetIndentation();
            mBuffer.append(mIndentStr).append("</").append(jtpObject.getDefXMLElementTag()); // print tag element
            mBuffer.append(">").append(NEW_LINE); //$NON-NLS-1$
            
            // check namespace stack and see if we need to remove it
            int siz;
            if ((siz = mNameSpaceStack.size()) > 0) {
                // Identity comparison, so only the object that pushed a namespace pops it, and
                // objects that wrote no xmlns leave the stack alone.
                if (mNameSpaceStack.get(siz-1)==jtpObject) {
                    mNameSpaceStack.remove(siz-1);
                }
            }            
        }
	}
    
    /** Design-time attributes are only held in buffer mode, where prologue makes their holder. */
    private void holdDesignTimeAttr(String attrName, Object value)
    {
        // In DOM mode design-time values are dropped, since no holder exists there.
        if (mDocument == null)
            mDTAttrs.insert(attrName, value);
    }

    /**
     * writeToXML writes back through this writer; clearing the field afterwards keeps a later
     * prologue or epilogue from writing the same values twice.
     */
    protected void saveDesignTimeAttrs()
    {
        if (mDTAttrs != null)
        {
           mDTAttrs.writeToXML(this);
           mDTAttrs = null;
        }

    }
    
    /**
     * Returns false only when a DefPersistable fails with DefPersistenceException; any other
     * value, including null, is skipped and reported as success.
     */
    public boolean writeObject(String attrName, Object value)
	{
    	// Only DefPersistable objects are written; anything else is skipped
      if (value instanceof DefPersistable)
		{
      		try
			{
         		((DefPersistable) value).writeObject(this);
         		return true;
			}
      		catch (DefPersistenceException jtException)
			{
      			return false;
      		}
      	}
		return true;
	}

	/**
	 * Uses Property elements with Name and Value attributes.
	 */
	public boolean writeTable(DefPersistable jtpObject, String attrName, HashMap value)
	{
	  	return writeTable(jtpObject, attrName, "Property", "Name", "Value", value); //$NON-NLS-1$ //$NON-NLS-2$
    }
    /**
     * Converts to a HashMap and uses the same defaults as the HashMap version.
     */
    public boolean writeTable(DefPersistable jtpObject, String attrName, Hashtable value)
	{
	  	return writeTable(jtpObject, attrName, "Property", "Name", "Value", JboEnvUtil.convertHashTableToHashMap(value)); //$NON-NLS-1$ //$NON-NLS-2$
    }
    public boolean writeTable(DefPersistable jtpObject, String attrName, String elemName,
                              String name, String value, Hashtable ht)
    {
        return writeTable(jtpObject, attrName, elemName, name, value, 
                          JboEnvUtil.convertHashTableToHashMap(ht));
    }    
	/**
	 * Writes one entry element per map key, in a wrapper named attrName. A value is either a
	 * String, written under the attribute named by value, or a String[] whose first item is the
	 * attribute name and whose second is its value. A null or empty map writes nothing and returns
	 * true.
	 */
	public boolean writeTable(DefPersistable jtpObject, String attrName, String elemName,
                              String name, String value, HashMap ht)
	{
      	if (ht == null || ht.size() <= 0)
			return true;
		Object[] keys = ht.keySet().toArray();
      	// Sorting with the default-locale Collator keeps output order stable; the keys must be
      	// Strings for the Collator to compare them.
      	Arrays.sort(keys, Collator.getInstance());
        if (mDocument != null) {
            Element tabElem = mDocument.createElement(attrName);
            mCurrentElement.appendChild(tabElem);
            for (int i = 0; i < keys.length; i++)
            {
                String key = (String) keys[i];
                Object keyvalue = ht.get(key);
                boolean resId = keyvalue instanceof String[];
                // The wrapper element has no namespace, while each entry and its attributes use a
                // fixed namespace.
                Element elemElem = mDocument.createElementNS("http://xmlns.oracle.com/bc4j", elemName);
                tabElem.appendChild(elemElem);
                elemElem.setAttributeNS("http://xmlns.oracle.com/bc4j", name, key);
                if (resId)
                {
                    String[] vals = (String[]) keyvalue;
                    elemElem.setAttributeNS("http://xmlns.oracle.com/bc4j", vals[0], vals[1]);
                }
                else
                {
                    elemElem.setAttributeNS("http://xmlns.oracle.com/bc4j", value, (String)keyvalue);
                }
            }
        }
        else  {
            mBuffer.append(mIndentStr).append("<").append(attrName).append(">").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
            setIndentation();
            for (int i = 0; i < keys.length; i++)
            {
                // For the defaults and {"b"->"2","a"->"1"} this writes <Property Name ="a" Value
                // ="1" /> and then the same line for b.
                String key = keys[i].toString();
                Object keyvalue = ht.get(key);
                boolean resId = keyvalue instanceof String[];
                // Keys and values are escaped with checkSpecialChars, while the attribute names
                // are written as given.
                key = checkSpecialChars(key);
                mBuffer.append(mIndentStr).append("<").append(elemName);
                mBuffer.append(" ").append(name);
                mBuffer.append(" =\"").append(key).append("\" ");
                if (resId)
                {
                    String[] vals = (String[]) keyvalue;
                    mBuffer.append(vals[0]);
                    mBuffer.append(" =\"");
                    mBuffer.append(checkSpecialChars(vals[1]));
                }
                else
                {
                    mBuffer.append(value);
                    mBuffer.append(" =\"");
                    mBuffer.append(checkSpecialChars((String)keyvalue));
                }
                mBuffer.append("\" />").append(NEW_LINE); //$NON-NLS-1$
            }
            resetIndentation();
            mBuffer.append(mIndentStr).append("</").append(attrName).append(">").append(NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
        }
		return true;
	}
	/*****************************************************************************
	 * checkSpecialChars()
	 * Below we can't rely on simple test to check whether we need to escape the attribute
	 * value String as done in method createEscapes()
	 * During reading the file, the quotes are not preserved and we loose them
	 *****************************************************************************/
	protected String checkSpecialChars(String value){
  		value = checkSpecialChar(value, '&', "&amp;");
        value = checkSpecialChar(value, '"', "&quot;");
        value = checkSpecialChar(value, '>', "&gt;");
        value = checkSpecialChar(value, '<', "&lt;");
        // Whitespace is kept as character references because XML attribute-value normalization
        // would turn literal newlines and tabs into spaces when the file is read.
        value = checkSpecialChar(value, '\n', "&#xa;");
        value = checkSpecialChar(value, '\t', "&#x9;");
        value = checkSpecialChar(value, '\r', "&#xd;");
       return value;
	}
	
	/*****************************************************************************
	 * checkSpecialChar()
	 * Helper method for checkSpecialChars(), see above
	 *****************************************************************************/
  	protected String checkSpecialChar(String value, char specialChar,
                                      String replacement)
  	{
    	// Each occurrence of specialChar is replaced, and the replacement is not scanned again.
    	// This is why checkSpecialChars must handle '&' first: escaping it after '"' would turn
    	// "&quot;" into "&amp;quot;".
    	int index = value.indexOf(specialChar);
    	// When the character is absent the original string is returned with no copying.
    	if (index < 0)
      		return value;
    	// we found the specialChar in value, now neutralize it
    	StringBuffer textBuffer = new StringBuffer(value.length());

      	// Return the special chars as tokens so that every occurrence gets replaced
      	StringTokenizer st = new StringTokenizer(value, specialChar+"", true);
    	while (st.hasMoreTokens()) {
      		String token = st.nextToken();
            // Delimiters come back as one-character tokens, so a token starting with specialChar
            // is a delimiter; for "a&b" and '&' the tokens "a", "&", "b" give "a&amp;b".
            if (token.charAt(0) == specialChar)
                textBuffer.append(replacement);
            else
                textBuffer.append(token);
    	}
    	return textBuffer.toString();
  	}
	
	
	
	/**
	 * Returns false for a null name or value; attrName must also be non-empty because its first
	 * character is read. The value is escaped before the default check, so in buffer mode a DTD
	 * default is compared with the escaped text.
	 */
	public boolean writeString(String attrName, String value)
	{
		if (attrName == null || value == null)
			return false;
        if (mDocument == null)
            value = createEscapes(value, false); 
		// Underscore-prefixed names are design-time values and skip the default check.
		if (attrName.charAt(0) == '_')
		{
			holdDesignTimeAttr(attrName, value);
			return true;
		}
        if (isDefaultValue(attrName, value)) {
            return true;
        }
        doWriteString(attrName, value);
		return true;
	}
    
    /**
     * In buffer mode each attribute goes on its own line inside the open start tag; in DOM mode it
     * is set without a namespace on the current element.
     */
    protected void doWriteString(String attrName, String value) {
        if (mDocument == null)
            mBuffer.append(NEW_LINE).append(mIndentStr).append(
                    attrName).append("=\"").append(value).append("\""); //$NON-NLS-1$ //$NON-NLS-2$
        else
            mCurrentElement.setAttributeNS(null, attrName, value);
    }
    
    /**
     * Returns true if the value equals the DTD default of the attribute,
     * so that it need not be written.
     */
    protected boolean isDefaultValue(String attrName, String value)
    {
        // Needs both the DTD and a declaration for the current tag; without either, every value is
        // written.
        if (mDTD != null && mCurElemDecl != null)
        {
            AttrDecl attDef = mCurElemDecl.findAttrDecl(attrName);
            // check if we found the definition for the attribute
            if (attDef != null)
            {
                // now check if its default value
                String str = attDef.getDefaultValue();
                // Exact string equality, so "1.0" does not match a default of "1".
                if (str != null && str.equals(value))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Unlike writeString, this skips the DTD default check. Escaping is done with newLine set to
     * true, so long values never have spaces turned into line breaks. Output goes to mBuffer, or
     * to the current element in DOM mode.
     */
    public boolean writeUserString(String attrName, String value)
    {
        if (attrName == null || value == null)
            return false;
         // Escaped only in buffer mode; the DOM receives the raw text.
         if (mDocument == null)
            value = createEscapes(value, true); 
        // Design-time values are held exactly as writeString holds them.
        if (attrName.charAt(0) == '_') {
            holdDesignTimeAttr(attrName, value);
            return true;
        }
        else
            doWriteString(attrName, value);
        return true;
    }

	/**
	 * Writes each element as an Item with a Value attribute inside an AttrArray element named
	 * attrName. A DefPersistable contributes its full name, null contributes "", and any other
	 * object its toString. An underscore-prefixed name hands the unconsumed iterator to the
	 * design-time holder.
	 */
	public boolean writeStringArray(String attrName, Iterator value)
	{
		if (attrName == null || value == null)
			return false;
    	if (attrName.charAt(0) != '_')
		{
        if (mDocument != null) {
            Element arrayElem = mDocument.createElementNS("http://xmlns.oracle.com/bc4j", "AttrArray");
            mCurrentElement.appendChild(arrayElem);
            // Name and Value are set without a namespace, while AttrArray and Item use a fixed
            // one.
            arrayElem.setAttributeNS(null, "Name", attrName);
             while (value.hasNext()) {
                String str = ""; //$NON-NLS-1$
                Object o = value.next();
                if (o instanceof DefPersistable) {
                    str = ((DefPersistable) o).getFullName();
                }
                else if (o != null) {
                    str = o.toString();
                }
                Element itemElem = mDocument.createElementNS("http://xmlns.oracle.com/bc4j", "Item");
                arrayElem.appendChild(itemElem);
                itemElem.setAttributeNS(null, "Value", str);
            }
        }
        else {
            
            mBuffer.append(mIndentStr).append("<AttrArray Name=\"") //$NON-NLS-1$
                    .append(attrName)
                    .append("\">") //$NON-NLS-1$
                    .append(NEW_LINE);
            
            setIndentation();
            while (value.hasNext())
            {
                String str = ""; //$NON-NLS-1$
                Object o = value.next();
                if (o instanceof DefPersistable)
                    str = ((DefPersistable) o).getFullName();
                else if (o != null)
                    str = o.toString();
                // Items are escaped with newLine false, so an item of 255 or more characters may
                // be broken at spaces.
                str = createEscapes(str, false);
                mBuffer.append(mIndentStr).append("<Item Value=\"") //$NON-NLS-1$
                        .append(str)
                        .append("\" />") //$NON-NLS-1$
                        .append(NEW_LINE);
            }
            resetIndentation();
            mBuffer.append(mIndentStr).append("</AttrArray>").append(
                    NEW_LINE);
        }
        return true;
		}
		// The iterator is stored unread; the holder's writeToXML decides how it is consumed.
		holdDesignTimeAttr(attrName, value);
		return true;
	}

	/**
	 * Copies the enumeration into a list and delegates, so the Iterator version's rules apply.
	 */
	public boolean writeStringArray(String attrName, Enumeration value)
	{
		if (attrName == null || value == null)
			return false;
    	if (attrName.charAt(0) == '_')
		{
      		// Inserted directly, so this needs buffer mode and an earlier prologue that created
      		// the holder.
      		mDTAttrs.insert(attrName, value);
      		return true;
    	} 
        ArrayList arr = new ArrayList(10);
        while (value.hasMoreElements())
		{
           Object o = value.nextElement();
           arr.add(o);
         }
        return writeStringArray(attrName, arr.iterator());
  	}
    
    /**
     * Wraps the array as a list view and delegates, with the same design-time precondition as the
     * Enumeration version.
     */
    public boolean writeStringArray(String attrName, Object[] value)
    {
        if (attrName == null || value == null)
            return false;
        if (attrName.charAt(0) == '_')
        {
              mDTAttrs.insert(attrName, value);
              return true;
        }
      
        return writeStringArray(attrName, Arrays.asList(value).iterator());
    }

  
	/**
	 * Each numeric and boolean writer formats with String.valueOf and goes through writeString, so
	 * the same design-time and default rules apply; writeBoolean("X", false) writes nothing when
	 * the DTD default for X is "false".
	 */
	public boolean writeInt(String attrName, int value)
	{
  		String val = String.valueOf(value);
      	return writeString(attrName, val);
  	}

  	public boolean writeShort(String attrName, short value)
	{
  		String val = String.valueOf(value);
      	return writeString(attrName,val);
  	}

  	public boolean writeLong(String attrName, long value)
	{
  		String val = String.valueOf(value);
      	return writeString(attrName, val);
  	}

  	/**
  	 * Floats use Java formatting, for example 1.0E10, so a DTD default must match that exact text
  	 * to suppress the attribute.
  	 */
  	public boolean writeFloat(String attrName, float value)
	{
      	String val = String.valueOf(value);
      	return writeString(attrName, val);
  	}

	public boolean writeDouble(String attrName, double value)
	{
  		String val = String.valueOf(value);
      	return writeString(attrName, val);
  	}

  	public boolean writeBoolean(String attrName, boolean value)
	{
  		String val = String.valueOf(value);
      	return writeString(attrName, val);
  	}

  	public boolean writeByte(String attrName, byte value)
	{
  		String val = String.valueOf(value);
      	return writeString(attrName, val);
  	}

  	public boolean writeChar(String attrName, char value)
	{
    	// NOT yet implemented
    	return true;
  	}

  	/**
  	 * Opens buffer mode with no file, leaving isConnectionOpen false; output is then taken through
  	 * saveAs, toCharArray or saveToOutputStream.
  	 */
  	public void openConnection(String tagName)
	{
    	openConnection(null, tagName);
  	}

    /**
     * Does nothing in DOM mode. Otherwise it starts a new buffer with the header for tagName, and
     * opens a file writer when a name is given.
     */
    public void openConnection(String xmlFileName, String tagName)
	{
		if (mDocument != null)
            return;
    	try{
      		if(xmlFileName != null){
                // Reopening the same file (commit, rollback) appends, so committed content stays.
                mFOS = new FileWriter(xmlFileName, xmlFileName.equals(mXMLFileName));
        		mXMLFileName = xmlFileName;
      		}
            // Replacing the buffer drops anything written since the last close; rollback depends
            // on this.
            mBuffer = new StringBuffer( 1024 );
            writeFileHeader(tagName);
    	}
    	catch (IOException e){
      		throw new DefPersistenceException(e);
		}
  	}

	//**********************************************************************
	// Close connection and write buffer in file next to tag open
	//**********************************************************************
  	public void closeConnection()
	{
      	try{
      		// Fails with 25307 when no file writer is open.
      		if (!isConnectionOpen())
        		throw new DefPersistenceException(CSMessageBundle.class, "25307", null);
        	// openConnection always writes a header, so after any open the buffer is non-empty and
        	// this branch runs.
        	if (mBuffer.length() > 0){
            	mFOS.write(mBuffer.toString());
              	mFOS.flush();
 	      		mFOS.close();
              	mFOS = null; // so connection is closed when any one requests
        	}
    	}
    	catch (IOException e) {
      		throw new DefPersistenceException(e);
      	}
  	}

	//**********************************************************************
	// Returns true if connection is open, false otherwise
	//**********************************************************************
  	public boolean isConnectionOpen(){
		if (mFOS == null)
			return false;
		return true;
	}

	//**********************************************************************
	// Returns the connection writer as an Object
	//**********************************************************************
  	public Object getConnection(){
    	return mFOS;
  	}

  	/**
  	 * Writes the buffer to the file, then reopens the same name in append mode with a new
  	 * JboPackage header, so the next commit appends after earlier ones.
  	 */
  	public void commit(){
		if (isConnectionOpen()){
  			closeConnection();
  			openConnection(mXMLFileName, "JboPackage");
  		}
		else
			throw new DefPersistenceException(CSMessageBundle.class, "25307", null);
	}

  	public void rollback(){
		if (isConnectionOpen()){
  			// Rollback drops the unsaved buffer by recreating it with a new header; what was
  			// committed to the file stays.
  			openConnection(mXMLFileName, "JboPackage");
  		}
		else
			throw new DefPersistenceException(CSMessageBundle.class, "25307", null);
	}

    // increase indentation
    public void setIndentation()
    {
        mIndentStr += "   "; //$NON-NLS-1$
    }
    
    // decrease indentation
    public void resetIndentation()
    {
        int length = mIndentStr.length();
        if (length > 3)
        {
            mIndentStr= mIndentStr.substring(0, length - 3);
        }
        else if (length == 3)
        {
                mIndentStr= ""; //$NON-NLS-1$
        }
    }

    //**********************************************************************
    // write to mBuffer the header of the XML file
    //**********************************************************************
  	public void writeFileHeader(String tagName)
	{
    	mBuffer
                .append("<?xml version='1.0' encoding='")
                .append(getIanaEncoding())
                .append("' ?>").append(NEW_LINE) //$NON-NLS-1$
                .append("<!DOCTYPE ")  //$NON-NLS-1$
                .append(tagName)
                .append(" SYSTEM \"")  //$NON-NLS-1$
            	.append(DTDVersion.getLatestXMLVersion(mDefManager))
                .append("\">").append(NEW_LINE) //$NON-NLS-1$
                .append(NEW_LINE);
       if (!mDoneTrace){
           mBuffer.toString();
           mDoneTrace = true;
       }
    }

    public void writeObject(DefPersistable jtpObject){
        writeObject((PersistentDefinition)jtpObject);
    }

    /**
     * Writes one object and its subtree: prologue opens it, writeContents adds attributes, the
     * start tag is closed in buffer mode, writeChildren recurses, and epilogue closes it.
     */
    public void writeObject(PersistentDefinition jtpObject){
        
        // write the opening tag with the attributes of jtpObject
        if (jtpObject instanceof DefPersistable){
             // The DefPersistable overload also writes the Name attribute.
             prologue((DefPersistable)jtpObject); // write opening tag
        }            
        else{
             prologue(jtpObject); // write opening tag
        }
        // In buffer mode the attributes written here land inside the still-open start tag.
        jtpObject.writeContents(this);
            
        // Start tags exist only as text, so DOM mode has nothing to close here.
        if (mBuffer != null){
           mBuffer.append(" >") //$NON-NLS-1$
                      .append(NEW_LINE);
        }
            
       try{
           jtpObject.writeChildren(this); // write children contents associatted with jtObject
       }
       catch (JboException e)
       {
            // Passed on unchanged, without the epilogue below.
            throw e;
       } 
       catch (Exception e){
            if (Diagnostic.isOn()) {
                String nameStr = (jtpObject instanceof DefPersistable ?
                                  " " + ((DefPersistable)jtpObject).getFullName() : ""); //$NON-NLS-1$ //$NON-NLS-2$
             Diagnostic.println("XMLOutputStream error in writeObject (" +  //$NON-NLS-1$
                                    jtpObject.getClass().getName() + ")" + nameStr); //$NON-NLS-1$
             Diagnostic.printStackTrace(e);
            }

            // close the open element before rethrowing so the output stays balanced
            epilogue(jtpObject);
            // Other failures are wrapped after the element is closed.
            throw new DefPersistenceException(e);
        }
        epilogue(jtpObject);
    }
    
    /**
     * Writes value as CDATA inside an element named elementName; value must not be null. In buffer
     * mode an empty value gives <X><![CDATA[]]></X> on one line, while any other value sits on its
     * own lines with the closing marker indented.
     */
    public void writeUserObject(String elementName, String value)
    {
        if (mDocument == null) { 
            mBuffer.append(mIndentStr).append("<").append(elementName).append("><![CDATA["); //$NON-NLS-1$ //$NON-NLS-2$
            if (value.length() > 0)
            {
                mBuffer.append(NEW_LINE);
                mBuffer.append(value);
                mBuffer.append(NEW_LINE).append(mIndentStr);
           }
            mBuffer.append("]]></").append(elementName); //$NON-NLS-1$
            mBuffer.append(">").append(NEW_LINE); //$NON-NLS-1$
        }
        else {
            // In DOM mode a CDATA section under a namespaced element is appended to the current
            // element.
            Element element = mDocument.createElementNS("http://xmlns.oracle.com/bc4j", elementName);
            CDATASection section = mDocument.createCDATASection(value);
            element.appendChild(section);
            mCurrentElement.appendChild(element);
        }
        
     }
     /**
      * Same as writeUserObject plus a Name attribute; in buffer mode name is written without
      * escaping.
      */
     public void writeUserObjectWithName(String elementName, String name, String value)
     {
          if (mDocument == null) { 
              mBuffer.append(mIndentStr).append("<").append(elementName).append(
                      " Name=\"").append(name).append("\"><![CDATA["); //$NON-NLS-1$
            if (value.length() > 0)
            {
                mBuffer.append(NEW_LINE);
                mBuffer.append(value);
                mBuffer.append(NEW_LINE).append(mIndentStr);
           }
            mBuffer.append("]]></").append(elementName); //$NON-NLS-1$
            mBuffer.append(">").append(NEW_LINE); //$NON-NLS-1$
          }
           else {
               Element element = mDocument.createElementNS("http://xmlns.oracle.com/bc4j", elementName);
               // Here Name is namespaced, while the Name that prologue sets has no namespace.
               element.setAttributeNS("http://xmlns.oracle.com/bc4j", "Name", name);
               CDATASection section = mDocument.createCDATASection(value);
               element.appendChild(section);
               mCurrentElement.appendChild(element);
        }
    }
            
  /************************************************************************
   * writeComment()
   *   write XML string in mBuffer                                                      
   ***********************************************************************/
  public void writeComment(String comment){
       // make sure there is a comment
       if (mDocument == null &&
           comment != null && comment.length() > 0){
            // drop a newline in the last position
            int index = comment.lastIndexOf(NEW_LINE_CHAR);
            // Only the final character is dropped, so "a\n\n" keeps one trailing newline.
            if (index == comment.length()-1)
                comment = comment.substring(0,index); // omit it
            mBuffer.append(mIndentStr)
                   .append("<!--")
                   .append(comment)
                   .append("-->") //$NON-NLS-1$
                   .append(NEW_LINE).append(NEW_LINE);
       }
  }

     //**********************************************************************
     // Return the part of the name after the last '.'
     //**********************************************************************
     private String stripParentName(String str)
     {
          int index = str.lastIndexOf('.');
          if (index == -1){
                  return str;
          }
          return str.substring(index + 1);
     }

    /**
     * Writes the whole buffer, header included, with FileWriter's default platform encoding rather
     * than mJdkEncoding.
     */
    public void saveAs(String xmlFileName){
      	try{
        	FileWriter fw = new FileWriter(xmlFileName);
        	fw.write(mBuffer.toString());
        	fw.flush();
         	fw.close();
     	 }
       	catch (IOException e){
             throw new DefPersistenceException(e);
      	}
    }
    
    //**********************************************************************
     // Writes Runtime XML File only to the file name inputted by the client
     //**********************************************************************
    public void saveAsRunTimeXML(String xmlFileName){
      	try{ 
          		FileWriter fw = new FileWriter(xmlFileName);
          		// Design-time sections are removed first; the buffer itself is left unchanged.
          		StringBuffer rtBuffer = removeDesignTime(mBuffer);
          		fw.write(rtBuffer.toString());
          		fw.flush();
          		fw.close();
      	}
      
       catch (IOException e){
          throw new DefPersistenceException(e);
        }
  }
	
	//**********************************************************************
	// Take out the code between
	// <DesignTime>
	// design time attributes
	// </DesignTime>
	//**********************************************************************
    public static StringBuffer removeDesignTime(StringBuffer buffer) {
        StringTokenizer stk =
            new StringTokenizer(buffer.toString(), " \t\r\n", true);
        StringBuffer sb = new StringBuffer(buffer.length());
        String str = null;
        boolean dtFlag =
            false;
        while (stk.hasMoreTokens()) {
            str = stk.nextToken();
            if (str.equalsIgnoreCase("<DesignTime>")) {
                dtFlag = true;
            } else if (str.equalsIgnoreCase("</DesignTime>")) {
                dtFlag = false;
                // Skipping the closing tag drops it along with the section.
                continue;
            }
            if (!dtFlag)
                sb.append(str);
        }
        return sb;
    } 
  
    /**
     * Encodes with mJdkEncoding when set, otherwise the platform default; an unknown charset name
     * fails as an IOException and is wrapped. The stream is flushed but left open for the caller.
     */
    public void saveToOutputStream(OutputStream os){
     	try{
         	OutputStreamWriter encoded_os = null;
         	if(mJdkEncoding != null)
           		encoded_os = new OutputStreamWriter(os, mJdkEncoding);
              else
           		encoded_os = new OutputStreamWriter(os);
         	encoded_os.write(mBuffer.toString());
             	encoded_os.flush();
         	}
         catch (IOException e){
            	throw new DefPersistenceException(e);
          }
    } 
   
    //**********************************************************************
    // This method will break up the input String into words separated by spaces
    // and add a NEW_LINE once more than MAX_STRING_LINE characters were collected
    //**********************************************************************

    public String breakStr(String inStr)
    {
      	StringTokenizer strTok = new StringTokenizer(inStr, " "); //$NON-NLS-1$
      	StringBuffer buf = new StringBuffer(inStr.length());
      	int count = 0;
 		while (strTok.hasMoreTokens())
     	{
   			String str = strTok.nextToken();
        	if ((count += str.length()) > MAX_STRING_LINE)
        	{
             	// reset count and add CR before the word
        		buf.append(NEW_LINE);
        		count = 0;
        	}
            buf.append(" ").append(str);
     	}
     	return buf.toString();
    }                              

   	// Replace special characters by their escape sequences
   	// example:  replace "<" by "&#60;"; or ">" by "&#62;"

   	protected static String createEscapes(String str, boolean newLine)
  	{
   		int ch = 0;
   		int count = 0;
        boolean breakeable = false;
        int strLen = str.length();
        if (strLen >= MAX_CONT_STRING_SIZE) breakeable = true;
        // Extra capacity leaves room for the longer escape sequences without immediate growth.
        StringBuffer buffer = new StringBuffer (strLen+MAX_CONT_STRING_SIZE);
		for (int i=0; i < strLen; i++)
		{
            // Counts input characters, so an escaped character still counts as one toward the
            // 60-character line.
            count++;
            ch = str.charAt(i);
			switch (ch) 
        	{
            	case NEW_LINE_CHAR:
                buffer.append(NEW_LINE);
                count = 0;
                break;
            case SPACE_CHAR:
                if ( breakeable&& !newLine && count > MAX_STRING_LINE ) {
                    buffer.append(NEW_LINE);
                    count = 0;
                }
                else
                    buffer.append(SPACE_STR);
                break;
            case LT:
                buffer.append(LT_STR);
                break;
            case GT:
                buffer.append(GT_STR);
                break;
            case AMP:
                buffer.append(AMP_STR);
                break;
            case APOS:
                buffer.append(APOS_STR);
                break;
            case QUOT:
                buffer.append(QUOT_STR);
                break;
            default:
                buffer.append((char) ch);
            }         
    	}
      	return buffer.toString();
  	}
    
    static public URL createURL(String fileName)
    throws IOException
    {
       URL url = null;

        try{
            File f = new File(fileName);
            String path = f.getAbsolutePath();
            String fs = System.getProperty("file.separator");
            // A multi-character separator leaves the path unchanged.
            if (fs.length() == 1){
                char sep = fs.charAt(0);
                if (sep != '/')
                    path = path.replace(sep, '/');
                if (path.charAt(0) != '/')
                    path = '/' + path;
             }
            path = "file://" + path;
            url = new URL(path);
        }
        catch (MalformedURLException e) {
            System.out.println("Cannot create url for: " + fileName);
            e.printStackTrace();
        }
        if (Diagnostic.isOn())
            Diagnostic.println("URL for XML file is: '" + url + "'");
        return url;
    }

    /**
     * Encoding is whatever the Writer uses; mJdkEncoding is ignored, and the writer is flushed but
     * not closed.
     */
    public void saveToOutputStream(Writer os){
        try{
            os.write(mBuffer.toString());
            os.flush();
        }
        catch (IOException e){
           throw new DefPersistenceException(e);
        }
   }
    
   /************************************************************************************
   * getters and setters for the encodings; the IANA encoding is used in the XML document header
   *************************************************************************************/

    public String getIanaEncoding() {
        return mIanaEncoding;
    }

    /**
     * Takes effect only for headers written after the call.
     */
    public void setIanaEncoding(String iana){
        mIanaEncoding = iana;
    }

    public String getJdkEncoding() {
        return mJdkEncoding;
    }

    /**
     * Read only by saveToOutputStream(OutputStream).
     */
    public void setJdkEncoding(String jdkEnc) {
        mJdkEncoding = jdkEnc;
    }
    
  /**
   * Copies the buffer, header included; buffer mode is required.
   */
  public char[]
  toCharArray()
  {
    return mBuffer.toString().toCharArray();
  }

  /***********************************************************************
   * Writes the values as Item elements nested in an element named attrName.
   * @param attrName 
   * @param value 
   * @return 
   **********************************************************************/
    public boolean writeStringArrayElement(String attrName, Iterator value){
        if (attrName == null || value == null)
            return false;
        
    	if (attrName.charAt(0) != '_'){
            mBuffer.append(mIndentStr).append("<").append(attrName).append(">").append(NEW_LINE);
            setIndentation();
            while (value.hasNext()){
                String str = ""; //$NON-NLS-1$
                Object o = value.next();
                if (o instanceof DefPersistable)
                    str = ((DefPersistable) o).getFullName();
                else if (o != null)
                    str = o.toString();
                mBuffer.append(mIndentStr).append("<Item Value=\"") //$NON-NLS-1$
                        .append(str)
                        .append("\" />") //$NON-NLS-1$
                        .append(NEW_LINE);
            }
            resetIndentation();
            mBuffer.append(mIndentStr).append("</" + attrName + ">").append(NEW_LINE);
            return true;
      	}
      	// Design-time values need the holder an earlier prologue created.
      	mDTAttrs.insert(attrName, value);
        return true;
  	}
  
     /**
      * Writes each item as its own CDATA element named elemName, one level deeper than the
      * attrName wrapper.
      */
     public boolean writeUserStringArrayElement(String attrName, String elemName, Iterator value){
        if (attrName == null || value == null)
            return false;
        
    	if (attrName.charAt(0) != '_'){
            mBuffer.append(mIndentStr).append("<").append(attrName).append(">").append(NEW_LINE);
            setIndentation();
            while (value.hasNext()){
                String str = ""; //$NON-NLS-1$
                Object o = value.next();
                if (o instanceof DefPersistable)
                    str = ((DefPersistable) o).getFullName();
                else if (o != null)
                    str = o.toString();
                writeUserObject(elemName, str);
            }
            resetIndentation();
            mBuffer.append(mIndentStr).append("</" + attrName + ">").append(NEW_LINE);
            return true;
      	}
      	mDTAttrs.insert(attrName, value);
        return true;
  	}
     
     /**
      * Writes each entry as a CDATA element with the key as Name; a null value becomes empty
      * CDATA. Entries follow HashMap iteration order, which is unspecified, unlike the sorted
      * writeTable.
      */
     public boolean writeUserStringElementsMap(String attrName, String elemName, HashMap values){
        if (attrName == null || values == null)
            return false;
        
    	if (attrName.charAt(0) != '_'){
            mBuffer.append(mIndentStr).append("<").append(attrName).append(">").append(NEW_LINE);
            setIndentation();
            Iterator value = values.keySet().iterator();
            while (value.hasNext()){
                String str = ""; //$NON-NLS-1$
                Object o = value.next();
                Object v = values.get(o);
                str = (v != null ? v.toString() : ""); //$NON-NLS-1$
                writeUserObjectWithName(elemName, o.toString(), str);
            }
            resetIndentation();
            mBuffer.append(mIndentStr).append("</" + attrName + ">").append(NEW_LINE);
            return true;
      	}
      	mDTAttrs.insert(attrName, values);
        return true;
  	}
    public void  saveXMLData(PersistableDefObject obj)
    {
        // In DOM mode every edit already lives in the session's mutable document, so flushing
        // persists it.
        if (mDocument != null) {
            try {
                MDSSession session =
                    (MDSSession)ADFContext.getCurrent().getMDSSessionAsObject();
                session.flushChanges();
            } catch (Exception e) {
                PersistenceException pe =
                    new PersistenceException("26000", null);
                pe.addToDetails(e);
                throw pe;
            }
        } else {
            char[] data = toCharArray();
            String fullFileName = getFullFileName(obj);
            // Directories are created first because FileWriter cannot create missing parent
            // folders.
            guaranteePath(obj);
            if (Diagnostic.isOn())
                Diagnostic.println("saveXMLData: " + fullFileName);

            try {
                // FileWriter truncates any existing file.
                FileWriter fw = new FileWriter(fullFileName);

                fw.write(data, 0, data.length);
                fw.close();
            } catch (IOException ioex) {
                String objFullName = obj.getFileName();
                if (Diagnostic.isOn()) {
                    Diagnostic.println("Error writing personalization definition: " +
                                       objFullName);
                    Diagnostic.println("   Full file name: " + fullFileName);
                    Diagnostic.println("   Base dir      : " + obj.getBaseDir());
                    Diagnostic.printStackTrace(ioex);
                }
                // Write failures are reported as 26050 with obj's file name.
                PersistenceException pEx =
                    new PersistenceException(CSMessageBundle.class, "26050",
                                             new Object[] { objFullName });
                pEx.addToDetails(ioex);
                throw pEx;
            }
        }
    }
    
    /**
     * Maps the dotted file name to a path ending in ".xml". With file name "model.dept.DeptEO" and
     * base dir "/work" on a '/' system, it gives "/work/model/dept/DeptEO.xml"; under MDS the base
     * dir is ignored and the result is "/model/dept/DeptEO.xml". An empty file name returns "".
     */
    static public String getFullFileName(PersistableDefObject obj)
    {
        String objFullName = obj.getFileName();
        char sepChar;
        StringBuffer fullFileName;
        int len;
        
        if (objFullName.length() > 0) {
            String baseDir = obj.getBaseDir();
            DefinitionManager defMgr = obj.getDefManager();
            if (defMgr.usesMDS()) {
                sepChar = '/';
                fullFileName =  new StringBuffer().append(sepChar);
            }
            else {
                sepChar = File.separatorChar;
                fullFileName = 
                    baseDir == null ? new StringBuffer() : new StringBuffer(baseDir);
            }
            // A separator is added only when the prefix does not already end with one, so "/work/"
            // stays as it is.
            if ((len = fullFileName.length()) > 0 &&
                fullFileName.charAt(len - 1) != sepChar)
                fullFileName.append(sepChar);
            fullFileName.append(objFullName.replace('.', sepChar))
                .append(".xml");
            return fullFileName.toString();
        }
        return "";
    }

    /**
     * Joins the base dir with the container part of the file name, dots turned into
     * File.separatorChar; a container part "model.dept" with base "/work" gives
     * "/work/model/dept". MDS is not considered here.
     */
    static public String getFullDirName(PersistableDefObject obj)
    {
        String objFullName = obj.getFileName();
        String baseDir = obj.getBaseDir();

        String packagePart = JboNameUtil.getContainerPartOfName(objFullName);
        int len;
        StringBuffer fullDir = 
            baseDir == null ? new StringBuffer() : new StringBuffer(baseDir);
        if (packagePart != null && packagePart.length() > 0) {
            if ((len = fullDir.length()) > 0 &&
                fullDir.charAt(len - 1) != File.separatorChar)
                fullDir.append(File.separatorChar);
            fullDir.append(packagePart.replace('.', File.separatorChar));
        }
        
        return fullDir.toString();    
    }

    /**
     * mkdirs also creates missing parents, and already existing directories cause no error.
     */
    static void guaranteePath(PersistableDefObject obj)
    {
        String fullDirName = getFullDirName(obj); // honors baseDir
    
        if (Diagnostic.isOn()) 
            Diagnostic.println("guaranteePath: " + fullDirName);

        // create directories with honoring base dir
        new File(fullDirName).mkdirs();
    }

    /**
     * Stores ready-made XML text for obj. With MDS the text is parsed and becomes the new root of
     * the stored document, which is created from a template first if needed; otherwise the text is
     * written to the file path.
     */
    public void saveXMLData(PersistableDefObject obj, String objFullName,
                            char[] data)
      {
      if (mDefManager.usesMDS())
      {
          Document doc = null;
          CharArrayReader rd = new CharArrayReader(data);
          try
          {
              DefXMLParser parser = new DefXMLParser(mDefManager, null, false);
              parser.parse(rd);
              doc = parser.getDocument();
              String fullFileName = getFullFileName(obj);
              MDSSession session = (MDSSession)ADFContext.getCurrent().getMDSSessionAsObject();
              MetadataObject mo = null;
              Document oldDocument = null;
              try
              {
                  mo = session.getMetadataObject(fullFileName);
                  oldDocument = mo.getDocument();
              }
              catch (MetadataNotFoundException e) { /* handled below */ }
              // if we didn't success in getting the base document, create it now
              if (mo == null)
              {
                  // create an empty base document from a template
                  XMLOutputStream defWriter = new XMLOutputStream(mDefManager);
                  defWriter.openConnection(obj.getDefXMLElementTag());
                  defWriter.prologue(obj);
                  defWriter.mBuffer.append(" >").append(NEW_LINE); //$NON-NLS-1$
                  defWriter.epilogue(obj);
                  char [] baseData = defWriter.toCharArray();
                  DefXMLParser parserForBase = new DefXMLParser(mDefManager, null, false);
                  parserForBase.parse(new CharArrayReader(baseData));
                  oldDocument = parserForBase.getDocument();
                  session.createMetadataObject(fullFileName, oldDocument);
                  session.flushChanges();
              }
              MOReference moRef = session.getMOReference(fullFileName);
              Document target = session.getMutableMO(moRef).getDocument();
              // importNode makes a deep copy owned by the target document, because DOM does not
              // allow inserting nodes that belong to another document.
              target.replaceChild(target.importNode(doc.getDocumentElement(), true),
                                  target.getDocumentElement());
              session.flushChanges();
          }
          catch (XMLParseException e) {
              String documentName = JboNameUtil.getDocumentName(objFullName);
              if (Diagnostic.isOn())
                  {
                  Diagnostic.println("Error parsing XML file "+documentName);
                  Diagnostic.println(e.toString());
                  Diagnostic.printStackTrace(e);
                  }
              PersistenceException pe = 
                  new PersistenceException("26002", new String[] {documentName});
              pe.addToDetails(e);
              throw pe;
          }
          catch (Exception e)
          {
              PersistenceException pe = new PersistenceException("26000", null);
              pe.addToDetails(e);
              throw pe ;
          }
      } 
      else
      {
          // Here objFullName appears only in messages; the path comes from obj.
          guaranteePath(obj);
          String fullFileName = getFullFileName(obj);
            
          if (Diagnostic.isOn()) 
              Diagnostic.println("saveXMLData: " + fullFileName);
            
          try{
              FileWriter fw = new FileWriter(fullFileName);
        
              fw.write(data,0,data.length);
              fw.close();
          }
          catch(IOException ioex){
              if (Diagnostic.isOn()) {
                  Diagnostic.println("Error writing personalization definition: " + objFullName);
                  Diagnostic.println("   Full file name: " + fullFileName);
                  Diagnostic.println("   Base dir      : " + obj.getBaseDir());
                  Diagnostic.printStackTrace(ioex);
              }
              PersistenceException pEx = 
                  new PersistenceException(CSMessageBundle.class, "26050",
                                           new Object[]{objFullName});
              pEx.addToDetails(ioex);
              throw pEx;
          } 
      }
  }
}
