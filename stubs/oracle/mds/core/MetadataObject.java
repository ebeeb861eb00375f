package oracle.mds.core;

import org.w3c.dom.Document;

/**
 * Stand-in for the metadata services' metadata object (outside code): a document stored under a
 * full path name.
 */
public class MetadataObject
{
  private final MOReference mReference;
  private final Document mDocument;

  MetadataObject(MOReference reference, Document document)
  {
    mReference = reference;
    mDocument = document;
  }

  public MOReference getReference()
  {
    return mReference;
  }

  public Document getDocument()
  {
    return mDocument;
  }
}
