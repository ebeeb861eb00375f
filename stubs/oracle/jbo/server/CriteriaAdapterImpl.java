/*
 * Stand-in for the middle tier's concrete CommonCriteriaAdapter, which turns a view object's
 * applied view criteria into its WHERE clause. It supplies only what CommonCriteriaAdapter and
 * CriteriaAdapter leave abstract: attribute values are used as they are, without formatting.
 */
package oracle.jbo.server;

import oracle.jbo.AttributeDef;
import oracle.jbo.ViewCriteria;
import oracle.jbo.common.CommonCriteriaAdapter;

public class CriteriaAdapterImpl extends CommonCriteriaAdapter
{
  protected Object formatAttributeValue(ViewCriteria vc, AttributeDef attrDef, String value)
  {
    return value;
  }
}
