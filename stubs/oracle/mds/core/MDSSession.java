package oracle.mds.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Stand-in for a metadata services session (outside code). Documents live in one in-memory
 * repository shared by every session of the JVM. Objects a session creates are pending until
 * flushChanges stores them; a mutable object is the stored document itself, so edits to it are
 * seen at once.
 */
public class MDSSession
{
  private static final Map<String, Document> sRepository = new HashMap<String, Document>();

  private final Map<String, Document> mPending = new LinkedHashMap<String, Document>();

  public MDSSession()
  {
  }

  private Document find(String fullName) throws MetadataNotFoundException
  {
    Document doc = mPending.get(fullName);
    if (doc == null)
    {
      synchronized (sRepository)
      {
        doc = sRepository.get(fullName);
      }
    }
    if (doc == null)
      throw new MetadataNotFoundException(fullName);
    return doc;
  }

  public MOReference getMOReference(String fullName) throws MetadataNotFoundException
  {
    find(fullName);
    return new MOReference(fullName);
  }

  public MetadataObject getMutableMO(MOReference ref) throws MetadataNotFoundException
  {
    return new MetadataObject(ref, find(ref.getFullName()));
  }

  public MetadataObject getMetadataObject(String fullName) throws MetadataNotFoundException
  {
    return new MetadataObject(new MOReference(fullName), find(fullName));
  }

  public MetadataObject createMetadataObject(String fullName, Document document)
  {
    mPending.put(fullName, document);
    return new MetadataObject(new MOReference(fullName), document);
  }

  public void flushChanges()
  {
    synchronized (sRepository)
    {
      sRepository.putAll(mPending);
    }
    mPending.clear();
  }
}
