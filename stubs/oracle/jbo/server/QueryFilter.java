/*
 * Stand-in for the filtering state of the middle tier's view object (part of the server's
 * ViewObjectImpl and ViewRowSetImpl): its where clause and where-clause parameters, its bind
 * variables (the definition's <Variable> elements and the named where-clause parameters), and its
 * view criteria (the client's and the definition's <ViewCriteria>, by name) with the names of the
 * applied ones. It adds them to the view object's query, every bind reference a JDBC parameter.
 */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.StructureDef;
import oracle.jbo.Variable;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.SerializationUtils;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.jbo.common.VariableImpl;
import oracle.jbo.common.VariableValueManagerImpl;
import oracle.jbo.common.ViewCriteriaImpl;
import oracle.jbo.common.ViewCriteriaMarshaller;
import oracle.jbo.mom.xml.DefElement;
import oracle.svcmsg.RequestParams;

final class QueryFilter
{
  private final ViewObjectImpl mVO;
  private final StructureDef mStructureDef;
  private final VariableValueManagerImpl mVariables;
  private String mWhereClause;
  private Object[] mWhereParams;
  private final Map<String, ViewCriteria> mCriteria = new LinkedHashMap<>();
  private final List<String> mApplied = new ArrayList<>();

  QueryFilter(ViewObjectImpl vo)
  {
    mVO = vo;
    Defs.ViewDef d = vo.getDef();
    mStructureDef = new oracle.jbo.client.remote.StructureDefImpl(d.name, null, vo.mId,
                                                                  (AttributeDefValue[]) ApplicationModuleImpl.attrDefInfo(d)[0]);
    mVariables = new VariableValueManagerImpl((VariableManagerOwnerBase) null, null);
    mVariables.loadFromXML(d.variables.toArray(new DefElement[0]));
  }

  VariableValueManager getVariableManager()
  {
    return mVariables;
  }

  String getWhereClause()
  {
    return mWhereClause;
  }

  void setWhereClause(String cond)
  {
    mWhereClause = cond;
  }

  Object[] getWhereClauseParams()
  {
    return mWhereParams;
  }

  void setWhereClauseParams(Object[] values)
  {
    mWhereParams = values;
  }

  void setWhereClauseParam(int index, Object value)
  {
    if (mWhereParams == null || mWhereParams.length <= index)
      mWhereParams = Arrays.copyOf(mWhereParams == null ? new Object[0] : mWhereParams, index + 1);
    mWhereParams[index] = value;
  }

  /** A named where-clause parameter is a variable of kind "where", bound where :name stands. */
  void defineNamedWhereClauseParam(String name, Object defaultValue)
  {
    VariableImpl var = new VariableImpl(name);
    var.setVariableKind("where");
    var.setDefaultValue(defaultValue);
    mVariables.addVariable(var);
  }

  ViewCriteria getViewCriteria(String name)
  {
    ViewCriteria vc = mCriteria.get(name);
    if (vc == null)
      for (DefElement e : mVO.getDef().viewCriteria)
        if (name.equals(e.readString("Name")))
        {
          vc = new ViewCriteriaImpl(DefLoader.manager(), mStructureDef);
          ((ViewCriteriaImpl) vc).loadXMLContents(e);
          mCriteria.put(name, vc);
        }
    return vc;
  }

  /**
   * Criteria the client posted take the place of those of the same name. They come without a
   * structure definition, so they are copied onto this view object's attributes.
   */
  void putViewCriteria(String name, ViewCriteria vc)
  {
    mCriteria.put(name, onAttributes(vc));
  }

  /** A copy of posted criteria on this view object's attributes. */
  ViewCriteria onAttributes(ViewCriteria vc)
  {
    ViewCriteria copy = (vc instanceof ViewCriteriaImpl) ? new ViewCriteriaImpl(DefLoader.manager(), mStructureDef)
                                                         : new ViewCriteria(mStructureDef);
    copy.copyFrom(vc);
    return copy;
  }

  void setApplyViewCriteriaNames(String[] names)
  {
    mApplied.clear();
    for (String n : names)
      if (n != null)
      {
        if (getViewCriteria(n) == null)
          throw new JboException("No view criteria " + n + " in view object " + mVO.getName());
        mApplied.add(n);
      }
  }

  ViewCriteria getViewCriteria()
  {
    return mApplied.isEmpty() ? null : mCriteria.get(mApplied.get(0));
  }

  /**
   * Adds the where clause and the applied criteria's clauses (and those of a row set's criteria, if
   * not null) to the query (after a WHERE when hasWhere) and returns the query with every bind reference made a JDBC parameter, whose values
   * it puts in binds: ? takes the next of the master values and then the where-clause parameters,
   * :n the n-th where-clause parameter, :name the value of a criteria's or the view object's
   * variable.
   */
  String bind(StringBuilder sql, boolean hasWhere, Object[] masterValues, ViewCriteria rowSetCriteria,
              List<Object> binds)
  {
    List<String> conds = new ArrayList<>();
    if (mWhereClause != null && !mWhereClause.trim().isEmpty())
      conds.add(mWhereClause);
    List<ViewCriteria> applied = new ArrayList<>();
    List<ViewCriteria> vcs = new ArrayList<>();
    for (String n : mApplied)
      vcs.add(mCriteria.get(n));
    if (rowSetCriteria != null)
      vcs.add(rowSetCriteria);
    for (ViewCriteria vc : vcs)
    {
      vc.validate();
      String clause = new CriteriaAdapterImpl().getCriteriaClause(vc);
      if (clause != null)
      {
        conds.add(clause);
        applied.add(vc);
      }
    }
    for (String c : conds)
    {
      sql.append(hasWhere ? " AND (" : " WHERE (").append(c).append(')');
      hasWhere = true;
    }
    List<Object> positional = new ArrayList<>();
    if (masterValues != null)
      positional.addAll(Arrays.asList(masterValues));
    if (mWhereParams != null)
      positional.addAll(Arrays.asList(mWhereParams));
    StringBuilder out = new StringBuilder();
    int next = 0;
    boolean quoted = false;
    for (int j = 0; j < sql.length(); j++)
    {
      char c = sql.charAt(j);
      if (c == '\'')
        quoted = !quoted;
      else if (!quoted && c == '?')
        binds.add(param(positional, next++));
      else if (!quoted && c == ':' && j + 1 < sql.length() && Character.isJavaIdentifierPart(sql.charAt(j + 1)))
      {
        int k = j + 1;
        while (k < sql.length() && Character.isJavaIdentifierPart(sql.charAt(k)))
          k++;
        String name = sql.substring(j + 1, k);
        if (Character.isDigit(name.charAt(0)))
          binds.add(param(mWhereParams == null ? List.of() : Arrays.asList(mWhereParams), Integer.parseInt(name) - 1));
        else
          binds.add(variableValue(name, applied));
        out.append('?');
        j = k - 1;
        continue;
      }
      out.append(c);
    }
    return out.toString();
  }

  private Object param(List<Object> values, int index)
  {
    if (index < 0 || index >= values.size())
      throw new JboException("No value for where-clause parameter " + (index + 1) + " of view object " + mVO.getName());
    return values.get(index);
  }

  private Object variableValue(String name, List<ViewCriteria> applied)
  {
    for (ViewCriteria vc : applied)
    {
      VariableValueManager vars = vc.getVariableManager();
      Variable var = vars == null ? null : vars.lookupVariable(name);
      if (var != null)
        return vars.getVariableValue(var);
    }
    Variable var = mVariables.lookupVariable(name);
    if (var == null)
      throw new JboException("Bind variable :" + name + " is not defined in view object " + mVO.getName());
    return mVariables.getVariableValue(var);
  }

  // ---- the client's requests

  /** Answers a request of the where clause, parameters, variables and criteria operations. */
  static void handle(ViewObjectImpl vo, int op, RequestParams p, JboServiceMessage out)
  {
    Object[] objs = p.getObjectParams();
    Object[] answer = null;
    boolean answers = true;
    switch (op)
    {
    case 86:
      answer = new Object[] { vo.getWhereClause() };
      break;
    case 87:
      vo.setWhereClause((String) objs[0]);
      answers = false;
      break;
    case 59:
      answer = vo.getWhereClauseParams();
      break;
    case 60:
      vo.setWhereClauseParam(p.getIntParams()[0], objs[0]);
      answers = false;
      break;
    case 61:
      vo.setWhereClauseParams(objs);
      answers = false;
      break;
    case 69:
      if (p.getBooleanParams()[0])
        vo.defineNamedWhereClauseParam((String) objs[0], objs[1], (int[]) objs[2]);
      else
        vo.setNamedWhereClauseParam((String) objs[0], objs[1]);
      answers = false;
      break;
    case 70:
      if (!p.getBooleanParams()[0])
        throw new JboException("skipNamedWhereClauseParam is not supported by the middle tier's stand-in");
      vo.removeNamedWhereClauseParam((String) objs[0]);
      answers = false;
      break;
    case 71:
      answer = new Object[] { vo.getNamedWhereClauseParam((String) objs[0]) };
      break;
    case 389:
      vo.ensureVariableManager().setVariableValue((String) objs[0], objs[1]);
      answers = false;
      break;
    case 384: {
      Variable[] vars = vo.ensureVariableManager().getVariables();
      answer = new Object[] { SerializationUtils.getBytesFromObject(vars), vo.ensureVariableManager().getVariableValues(vars) };
      break;
    }
    case 88: // posted criteria {RequestParams[] or null, names to apply or null}
      if (objs[0] != null)
        for (Object o : (Object[]) objs[0])
        {
          ViewCriteria vc = ViewCriteriaMarshaller.fromSvcMsg(null, (RequestParams) o);
          vo.putViewCriteria(vc.getName(), vc);
        }
      if (objs[1] != null)
        vo.setApplyViewCriteriaNames((String[]) objs[1]);
      answers = false;
      break;
    case 528: // bool {applied}: the names of the applied, or of all, criteria
      answer = vo.filter().criteriaNames(p.getBooleanParams()[0]).toArray(new String[0]);
      break;
    case 101: { // bool {default, applied, all}, obj {name}
      boolean[] b = p.getBooleanParams();
      List<ViewCriteria> vcs = new ArrayList<>();
      if (objs != null && objs[0] != null)
        vcs.add(vo.getViewCriteria((String) objs[0]));
      else if (b[0])
        vcs.add(vo.getViewCriteria());
      else
        for (String n : vo.filter().criteriaNames(b[1]))
          vcs.add(vo.getViewCriteria(n));
      Object[] resps = new Object[vcs.size()];
      for (int j = 0; j < resps.length; j++)
        resps[j] = ViewCriteriaMarshaller.toSvcMsgResp(vo.mId, vcs.get(j));
      answer = resps;
      break;
    }
    default:
      throw new JboException("Operation " + op + " is not supported by the middle tier's stand-in");
    }
    if (answers)
      out.addResponse(new SvcMsgResponseValues(op, null, null, null, null, answer));
  }

  /** The applied criteria's names, or those of all the criteria (the client's and the definition's). */
  private List<String> criteriaNames(boolean applied)
  {
    if (applied)
      return mApplied;
    for (DefElement e : mVO.getDef().viewCriteria)
      getViewCriteria(e.readString("Name"));
    return new ArrayList<>(mCriteria.keySet());
  }
}
