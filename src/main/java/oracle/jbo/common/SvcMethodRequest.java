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
 * Represents a method invocation message
 *
*/
public class SvcMethodRequest extends SvcMsgRequest implements Serializable
{
  private Object mTarget; // Method target, if applicable
  private String[] mArgTypeNames; // Argument types
  private Object[] mArgs; // Argument values
  private byte[] mSerializedArgs;
  private boolean mCustomSerialized;

  private void initFields()
  {
    mSerializedArgs = null;
    mCustomSerialized = false;
  }


  /**
   * Create a method invocation request
   * @param methodName Name of the method
   * @param argTypeNames Names of the argument types (optional)
   * @param args Arguments
   */
  public SvcMethodRequest( String methodName, String[] argTypeNames, Object[] args )
  {
    this( null, methodName, argTypeNames, args );
  }


  /**
   * Create a method invocation request on a target object
   * @param target Target of the method
   * @param methodName Name of the method
   * @param argTypeNames Names of the argument types (optional)
   * @param args Arguments
   */
  public SvcMethodRequest( Object target,
                           String methodName, String[] argTypeNames, Object[] args )
  {
    // Encode the method name in the name of the message
    super( 173, -1, methodName );
    initFields();
    mTarget = target;
    mArgTypeNames = argTypeNames;
    mArgs = args;
  }


  public String getMethodName()
  {
    return getName();
  }


  public Object getTarget()
  {
    return mTarget;
  }


  public String[] getMethodArgTypeNames()
  {
    return mArgTypeNames;
  }


  public Object[] getMethodArgs()
  {
    return mArgs;
  }


  /**
   * The write order is target, argument type names, a flag, then the arguments, and readObject
   * reads in that same order. The arguments go out as a byte[] when the flag is true and as the
   * Object[] otherwise.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    Object args = null;
    out.writeObject( mTarget );
    out.writeObject( mArgTypeNames );
    // Custom marshalling happens only when the stream is a PiggybackObjectOutputStream with a
    // marshaller. Any other stream writes mArgs with plain serialization.
    if ( out instanceof PiggybackObjectOutputStream &&
         ((PiggybackObjectOutputStream)out).getMarshaller() != null )
      marshal( ((PiggybackObjectOutputStream)out).getMarshaller() );

    if ( mCustomSerialized )
      args = mSerializedArgs;
    else
      args = mArgs;

    out.writeBoolean( mCustomSerialized );
    out.writeObject( args );
  }


  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    mTarget = in.readObject();
    mArgTypeNames = (String[])in.readObject();
    mCustomSerialized = in.readBoolean();
    if ( mCustomSerialized )
    {
      // Only a PiggybackInputStream supplies the marshaller that unMarshal needs, so
      // custom-serialized arguments from any other stream fail with an IOException.
      if ( in instanceof PiggybackInputStream )
      {
        mSerializedArgs = (byte[])in.readObject();
        unMarshal(((PiggybackInputStream)in).getMarshaller());
      }
      else
      {
        // TODO: i18n
        throw new IOException();
      }
    }
    else
      mArgs = (Object[])in.readObject(); // serializable is ok.
  }


  public void marshal(ObjectMarshaller marshaller)
  {
    // This does nothing if the arguments are already bytes or there are none. Null arguments leave
    // mCustomSerialized false and are written plainly.
    if ( mSerializedArgs == null && mArgs != null )
    {
      try
      {
        ByteArrayOutputStream bstm = new ByteArrayOutputStream();
        JboObjectOutputStream out = new JboObjectOutputStream(bstm,marshaller);
        out.writeObject(mArgs);
        out.flush();
        bstm.flush();
        mSerializedArgs = bstm.toByteArray();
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
    // Decoding turns the bytes back into mArgs and clears the flag, so a later writeObject starts
    // again from mArgs. Without bytes this does nothing.
    if ( mSerializedArgs != null )
    {
      try
      {
        ByteArrayInputStream bstm = new ByteArrayInputStream(mSerializedArgs);
        JboObjectInputStream in = new JboObjectInputStream(bstm,marshaller);
        mArgs = (Object[])in.readObject();
        mSerializedArgs = null;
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

}
