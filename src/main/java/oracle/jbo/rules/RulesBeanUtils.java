package oracle.jbo.rules;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.jbo.AttrValException;
import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboBeanUtils;
import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.xml.DefElement;

/**
 * Loads validators from definition elements and runs them.
 * A validator is a bean written as an element whose name contains
 * "ValidationBean". The element's ClassName attribute names the validator
 * class; without it, an element named &lt;X&gt;ValidationBean stands for
 * oracle.jbo.rules.Jbo&lt;X&gt;Validator. Each writable bean property is read
 * from the attribute of the same name with a capital first letter (for
 * example Precision for setPrecision).
 */
public class RulesBeanUtils
{
  static final String VALIDATION_BEAN = "ValidationBean";

  /**
   * Loads the validators of the element's children into the validation manager.
   * @param msgBundleClass the message bundle of the validators' owner, named in
   * the error when a validator class cannot be loaded
   */
  public static void loadValidators(DefElement xmlElem, ValidationManager valMgr, Class msgBundleClass)
  {
    ArrayList children = xmlElem.getChildrenList();
    for (int j = 0; j < children.size(); j++)
    {
      DefElement child = (DefElement)children.get(j);
      String elemName = child.getElementName();
      // The name is matched anywhere, not only as a suffix. Other children are skipped.
      if (elemName != null && elemName.indexOf(VALIDATION_BEAN) >= 0)
      {
        try
        {
          // A class that does not implement JboValidatorInterface fails this cast with
          // ClassCastException, which is not caught here.
          valMgr.addValidator((JboValidatorInterface)loadValidator(null, child));
        }
        catch (CustomClassNotFoundException ex)
        {
          // The owner's bundle is added to the details so the error shows whose definition failed.
          // A null bundle leaves the exception unchanged.
          if (msgBundleClass != null)
            ex.addToDetails(msgBundleClass.getName());
          throw ex;
        }
      }
    }
  }

  /**
   * Creates the validator an element describes.
   * @param defMgr the definition manager reading the element, or null
   */
  public static Object loadValidator(DefinitionManager defMgr, DefElement xmlElem)
  {
    String className = xmlElem.readString("ClassName");
    // Without ClassName, the element name must contain VALIDATION_BEAN. Otherwise idx is -1 and
    // substring throws StringIndexOutOfBoundsException. Example: RangeValidationBean gives
    // oracle.jbo.rules.JboRangeValidator.
    if (className == null)
    {
      String elemName = xmlElem.getElementName();
      int idx = elemName.indexOf(VALIDATION_BEAN);
      className = "oracle.jbo.rules.Jbo" + elemName.substring(0, idx) + "Validator";
    }
    Object validator;
    try
    {
      // Any failure to load or instantiate becomes CustomClassNotFoundException naming the class,
      // including a class without a public no-argument constructor.
      validator = JBOClass.forName(className).newInstance();
    }
    catch (Exception ex)
    {
      throw new CustomClassNotFoundException(className, ex);
    }
    try
    {
      BeanInfo info = Introspector.getBeanInfo(validator.getClass());
      PropertyDescriptor[] pds = info.getPropertyDescriptors();
      for (int j = 0; j < pds.length; j++)
      {
        // Read-only properties such as class are skipped; only properties with a setter are read.
        if (pds[j].getWriteMethod() == null)
          continue;
        String name = pds[j].getName();
        // Example: property precision is read from attribute Precision.
        String attrName = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        String value = xmlElem.readString(attrName);
        // An absent attribute leaves the bean's own default. The value is handed over as a string.
        if (value != null)
          JboBeanUtils.setProperty(validator, name, value);
      }
    }
    catch (IntrospectionException ex)
    {
      throw new JboException(ex);
    }
    return validator;
  }

  /**
   * Runs the validators on the context.
   * @param bundleExceptions if true, every validator runs and the failures are
   * bundled as details of the first; if false, the first failure is returned
   * @return the failure, or null if every validator passed
   */
  public static AttrValException validateObject(Iterator validators, JboValidatorContext ctx,
                                                boolean bundleExceptions)
  {
    AttrValException first = null;
    while (validators.hasNext())
    {
      JboValidatorInterface val = (JboValidatorInterface)validators.next();
      try
      {
        val.validate(ctx);
      }
      catch (AttrValException ex)
      {
        // Without bundling, the validators after the first failure are not run.
        if (!bundleExceptions)
          return ex;
        if (first == null)
          first = ex;
        else
          first.addToDetails(ex);
      }
    }
    return first;
  }
}
