/*
 * Carries the result of a named method call and controls how that result is serialized. When it is
 * written to a PiggybackObjectOutputStream that has a marshaller, the result is first packed into
 * a byte array through a JboObjectOutputStream and sent as bytes behind a flag. Otherwise the
 * plain object is sent. On reading, flagged bytes stay packed until unMarshal is called with a
 * marshaller, which restores the object and clears the bytes.
 */
package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.jbo.JboException;
import oracle.jbo.common.remote.JboObjectInputStream;
import oracle.jbo.common.remote.JboObjectOutputStream;

/*
 * Represents a method invocation response message
 *
*/
public class SvcMethodResponse extends SvcMsgResponse implements Serializable
{
  static final long serialVersionUID = 6217409345205598405L;
  private Object mResponse;
  private byte[] mSerializedResponse;
  private boolean mCustomSerialized;

  private void initFields()
  {
    mCustomSerialized = false;
  }

  public SvcMethodResponse( String methodName )
  {
    this( methodName, null );
  }

  public SvcMethodResponse( String methodName, Object response )
  {
    // The base message gets a fixed type code and the method name as its message name, which
    // getMethodName returns.
    super( 4236, methodName );
    initFields();
    mResponse = response;
  }


  public Object getResponse()
  {
    return mResponse;
  }


  public String getMethodName()
  {
    return getName();
  }


  public boolean isNull()
  {
    // True only when there is neither an unpacked result nor packed bytes waiting; a response read
    // as custom-serialized but not yet unmarshalled has a null mResponse yet reports false.
    return mResponse == null ? !( mCustomSerialized && mSerializedResponse != null  ) : false ;
  }

  public void marshal(ObjectMarshaller marshaller)
  {
    // Packs at most once: a repeated call, or a null response, leaves the state unchanged.
    if ( mSerializedResponse == null && mResponse != null )
    {
      try
      {
        ByteArrayOutputStream bstm = new ByteArrayOutputStream();
        JboObjectOutputStream out = new JboObjectOutputStream(bstm,marshaller);
        out.writeObject(mResponse);
        out.flush();
        bstm.flush();
        mSerializedResponse = bstm.toByteArray();
        mCustomSerialized = true;
      }
      catch (IOException ex)
      {
        throw new JboException(ex);
      }
    }
  }


  public void unMarshal(ObjectMarshaller marshaller)
  {
    if ( mSerializedResponse != null )
    {
      try
      {
        ByteArrayInputStream bstm = new ByteArrayInputStream(mSerializedResponse);
        JboObjectInputStream in = new JboObjectInputStream(bstm,marshaller);
        mResponse = in.readObject();
        // Clearing the bytes and the flag makes later calls no-ops and lets isNull rely on
        // mResponse alone.
        mSerializedResponse = null;
        mCustomSerialized = false;
      }
      catch (IOException ex)
      {
        throw new JboException(ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new JboException(ex);
      }
    }
  }



  private void writeObject(ObjectOutputStream out) throws IOException
  {
    Object response = null;
    if ( out instanceof PiggybackObjectOutputStream &&
         ((PiggybackObjectOutputStream)out).getMarshaller() != null )
      marshal( ((PiggybackObjectOutputStream)out).getMarshaller() );

    // The flag must precede the payload because readObject reads it first to decide whether the
    // next object is a byte array or the plain value.
    if ( mCustomSerialized )
      response = mSerializedResponse;
    else
      response = mResponse;

    out.writeBoolean( mCustomSerialized);
    out.writeObject( response );
  }


  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    mCustomSerialized = in.readBoolean();
    if ( mCustomSerialized )
    {
      // Packed bytes are accepted only from a PiggybackInputStream; any other stream gets an
      // IOException.
      if ( in instanceof PiggybackInputStream )
        mSerializedResponse = (byte[])in.readObject();
      else
        // TODO: i18n
        throw new IOException();
    }
    else
      mResponse = in.readObject(); // serializable is ok.
  }


}
