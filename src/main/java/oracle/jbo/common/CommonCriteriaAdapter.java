package oracle.jbo.common;

import java.util.StringTokenizer;

import oracle.jbo.AttributeDef;
import oracle.jbo.CriteriaAdapter;
import oracle.jbo.CriteriaClauses;
import oracle.jbo.ExprEval;
import oracle.jbo.NameClashException;
import oracle.jbo.StructureDef;
import oracle.jbo.Variable;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaItemCompound;
import oracle.jbo.ViewCriteriaRow;

/**
 *  Adapter class for ViewObjects to get WHERE clause string from ViewCriteria
 *  NOTE: Most methods in this class are protected so that they can be customized
 *  The concrete implementation class of this must implement appropriate abstract methods
 */
public abstract class CommonCriteriaAdapter implements CriteriaAdapter
{
  /// common strings
  public static final char QOT= '\'';
  public static final String QOTSTR= "'";
  public static final String LIKE_QOT= "LIKE "+QOTSTR;
  public static final String LIKE="LIKE";
  public static final String IS="IS";
  public static final String IN="IN";
  public static final String NOT="NOT";
  public static final String NULL="NULL";
  public static final String BETWEEN="BETWEEN";

  /**
   * This method generates a WHERE clause from the criteria expression
   * @param criteria ViewCriteria object representing the current criteria expression to be used
   * @return String representing the generated WHERE clause. This is null if no restriction was generated
   */
  public String getCriteriaClause(ViewCriteria criteria)
  {
    VariableValueManager varMgr = criteria.ensureVariableManager();
    // Clear out the temporary variables previously created for this criteria
    Variable[] vars = varMgr.getDeclaredVariables();
    for (int i = 0; i < vars.length; i++)
    {
      Variable variable = vars[i];
      // Only variables tagged with this criteria's name are removed. A criteria with a null name
      // removes nothing.
      Object tempVarProp = variable.getProperty("VIEW_CRITERIA_TEMP_VARIABLE");
      if ((criteria.getName() != null) && (criteria.getName().equals(tempVarProp)))
        varMgr.removeVariable(vars[i].getName());
    }
    // Call the overloaded method to get the clause
    return getCriteriaClause(criteria.getStructureDef().getAttributeDefs(), criteria);
  }

  /**
   * This method generates a WHERE clause from the criteria expression
   * @param attrDefs array of AttributeDef where the attributes used as part of the query are defined
   * @param criteria ViewCriteria object representing the current criteria expression to be used
   * @return String representing the generated WHERE clause. This is null if no restriction was generated
   */
  protected String getCriteriaClause(AttributeDef[] attrDefs, ViewCriteria criteria)
  {
    // Allocate a String Buffer only if needed as value
    StringBuffer sqlBuffer= null;

    int noRows= criteria.size();
    int attrDefsSize = attrDefs.length;
    boolean hasSomeQuery = false;
    // Starting at -1 means the pre-increment below gives 0 for the first row that emits anything,
    // so that row gets no AND or OR in front of it.
    int nonNullRowCount = -1;
    // Traverse through all the rows
    for (int vcIdx= 0; vcIdx < noRows; vcIdx++)
    {
      boolean hasNot = false;
      Object obj = criteria.elementAt(vcIdx);

      if (obj instanceof ViewCriteriaRow || obj instanceof ViewCriteria)
      {
        ViewCriteria  nestedVC= null;
        ViewCriteriaRow cRow= null;
        int conjunction;
        if (obj instanceof ViewCriteria)
        {
          nestedVC= (ViewCriteria)obj;
          conjunction = nestedVC.getConjunction();
          if (nestedVC.size() == 0)
            continue;
        }
        else
        {
          cRow = (ViewCriteriaRow)obj;
          if (!cRow.hasData()) {
             continue;
          }
          conjunction = cRow.getConjunction();
        }
        // 0x8000 flags a negated conjunction
        if ((conjunction & 0x8000) != 0)
        {
          hasNot = true;
          // Clearing the 0x8000 negation bit leaves the plain conjunction, so 0x8001 becomes 1 and
          // the row is written as " AND ( NOT (".
          conjunction &= ~0x8000;
        }

        // At this point of time, we have determined that we will be
        // generating a clause
        if (sqlBuffer == null)
          sqlBuffer= new StringBuffer(100); // Initial size of 100 seems sufficient

        // We determine whether we will output AND or OR depending upon
        // the row conjunction. If the conjunction is unknown we will
        // surround this row content by "()" instead
        if (++nonNullRowCount > 0)
        {
          // A conjunction of 0 joins with OR and 1 joins with AND. Any other value only opens a
          // parenthesis, with no connector.
          if (conjunction == 0)
            sqlBuffer.append(" OR (");
          else if (conjunction == 1)
            sqlBuffer.append(" AND (");
          else
            sqlBuffer.append(" (");
        }
        else
          sqlBuffer.append(" (");
        if (hasNot)
          sqlBuffer.append(" NOT (");
        // populate the row's SQL
        if (nestedVC == null)
        {
          boolean firstClause = true;
          for (int j= 0; j < attrDefsSize; j++)
          {
            String val = convertCriteriaItemToWhereFragment(criteria, cRow, j, firstClause);
            // only the first attribute generated should not get the connector "AND" or "OR"
            if (val != null)
            {
              firstClause = false;
              hasSomeQuery = true;
              sqlBuffer.append(val);
            }
          }
        }
        else
        {
          // Honor the parent's criteria mode for nested ViewCriteria
          nestedVC.setCriteriaMode(criteria.getCriteriaMode());
          String val = getCriteriaClause(attrDefs, nestedVC);                  
          if (val != null)
          {
              hasSomeQuery = true;
              sqlBuffer.append(val);
          }
        }
        // The NOT group opened above must be closed before the row's own parenthesis.
        if (hasNot)
        {
          sqlBuffer.append(") ");
        }
        sqlBuffer.append(") ");
      }
    }

    // Return result to caller
    return hasSomeQuery ? sqlBuffer.toString() : null;
  }

  /**
   * Hook for subclasses to create their own clause
   * custom classes can add custom operators to the list of operators
   * supported
   * @return null not supported, else where clause fragment
   */
  protected String getWhereFragmentFromVO(ViewCriteria vc, ViewCriteriaItem vci)
  {
    return null;
  }

  private String findOrCreateTempBindVar(ViewCriteria criteria, ViewCriteriaItem vcItem, int valueIndex)
  {
    VariableImpl tempBindVar = null;
    String tempBindVarName = null;
    VariableValueManager varMgr = criteria.ensureVariableManager();

    // Find unique name for a temp variable for this VC
    int i = 1;
    String tempBindVarNamePrefix = "vc_temp_";
    while (tempBindVar == null )
    {
      // set i to the first index whose name is not yet taken
      while (varMgr.lookupVariable(tempBindVarNamePrefix+i) != null)
        i++;
      tempBindVarName = tempBindVarNamePrefix + i;
      try
      {
        // tempBindVar is set before addVariable runs, so the outer loop ends after one pass even
        // when the add raises NameClashException; the value below then goes to whichever variable
        // holds that name.
        tempBindVar = new VariableImpl();
        tempBindVar.setName(tempBindVarName);
        // Tagging the variable with the criteria name lets getCriteriaClause(ViewCriteria) remove
        // it the next time a clause is built for a criteria with the same name.
        tempBindVar.setProperty("VIEW_CRITERIA_TEMP_VARIABLE", criteria.getName());
        varMgr.addVariable(tempBindVar);
      }
      catch (NameClashException e)
      {
        // a name clash is ignored; the name found above is used
      }
    }
    // The value is read from the original item at the same index, so the copy only has to carry
    // the ":name" reference.
    varMgr.setVariableValue(tempBindVarName, vcItem.getValue(valueIndex));
    return tempBindVarName;
  }

  /**
   * Generate the WHERE fragment for the specified attribute in the current row.
   * If there is no restriction to be added on this attribute, then null will
   * be returned
   * @param criteria The ViewCriteria in which this is being done
   * @param row The View critera row represeting the row which we are exploring
   * @param attrIndex The index of the attribute for which we need to generate the WHERE fragment
   * @param firstClause whether this is the first fragment of the row (no connector is added)
   * @return If there is no restriction to be added on this attribute, then null will
   * be returned. If restriction is to be added, then then the WHERE fragment is returned
   */
  protected String convertCriteriaItemToWhereFragment(ViewCriteria criteria, ViewCriteriaRow row,
                                                      int attrIndex, boolean firstClause)
  {
    // Check that the current row has a data for this Attribute
    ViewCriteriaItem critItem= row.getCriteriaItem(attrIndex);

    // An item is skipped when it is missing, or when it has no data and its operator takes at
    // least one operand; items whose operator takes no operands are kept even without data.
    if (critItem == null || (!critItem.hasData() && (critItem.getValueMaxCardinality() > 0)))
      return null; // This AttributeDef does not need to be a candidate
    // At this point of time, we have determined that we will be
    // generating a clause
    StringBuffer sqlBuffer= new StringBuffer(100); // Initial size of 100 seems sufficient
    // only the first attribute generated should not get the connector "AND" or "OR"
    if (!firstClause)
    {
      int conj = critItem.getConjunction();
      sqlBuffer.append(ViewCriteriaRow.getConjunctionString(conj));
    }
    AttributeDef attrDef= critItem.getAttributeDef();
    if ( critItem instanceof ViewCriteriaItemCompound )
    {
      // custom implementation to allow "(A AND B) OR C" style criteria
      String clauseInside =
        getCriteriaClause( new
                           AttributeDef[] {attrDef},
                           ( (ViewCriteriaItemCompound)critItem).getItemHolder());
      return sqlBuffer.append(clauseInside).toString();
    }

    // Get the custom implementation from the VO for projects to add
    // custom ones
    String whereFragmentFromVO = getWhereFragmentFromVO(criteria, critItem);

    // if there is something to do and they replied then do take it
    if ( whereFragmentFromVO != null )
    {
      sqlBuffer.append(" ");
      sqlBuffer.append(whereFragmentFromVO);
      return sqlBuffer.toString();
    }
    boolean isForRowMatch = criteria.isCriteriaForRowMatch();
    // Row matching compares by attribute name, while SQL generation needs the column name. A null
    // name means no fragment.
    String colName= isForRowMatch ?
                   critItem.getName() : //row matching uses the attribute name
                   critItem.getColumnNameForQuery(); //we need to generate sql for tables
    // If the colName is null, then we do not need to generate a WHERE fragment for this
    if (colName == null)
    {
      return null;
    }

    byte attrKind= attrDef.getAttributeKind();
    int sqltype= critItem.getSQLType();

    // For a case-insensitive compare, the column is wrapped in UPPER()
    if (isIgnoreCase(critItem) )
    {
      StringBuffer newColName= new StringBuffer("UPPER(").
                               append(colName).append(")");
      colName= newColName.toString();
    }


    // The entire column must be in a set
    sqlBuffer.append(" (");

    // if the vc is marked to use bind variables only,
    // then we need to iterate over the values of the item
    // and turn every value that is not a bind var into one
    if (criteria.isUseBindVarsOnly() &&
        !isForRowMatch &&
        (critItem.getValueCount() > 0))
    {
      ViewCriteriaItem newItem = null;
      // determine with the max card
      int bindVarsToCreate = critItem.getValueCount();
      // clamp max card if set
      JboCompOper compOper = critItem.getCompOper();
      if (compOper != null)
      {
        int maxCardinality = compOper.getMaxCardinality();
        // When the operator takes fewer operands than the item holds, values past maxCardinality
        // are left as they are.
        if (bindVarsToCreate > maxCardinality)
        {
          bindVarsToCreate = maxCardinality;
        }
      }

      // turn values into bind variables unless they are already flagged as such
      for (int i = 0; i < bindVarsToCreate; i++)
      {
        if (!critItem.isBindVarValue(i))
        {
          // copy the item so that the original is left unchanged
          if (newItem == null)
          {
            // The copy carries the bind references, so the caller's item keeps its literal values.
            // From here on critItem may be the copy, and the operator and value below are read
            // from it.
            newItem = new ViewCriteriaItem(attrDef, row);
            newItem.copyFrom(critItem);
          }
          // this one was not flagged a bindVar so create a reference to one and change the value to :referenceName
          String tempBindVarName = findOrCreateTempBindVar(criteria, critItem, i);
          newItem.setIsBindVarValue(i, true);
          // For example, the value at index 0 becomes ":vc_temp_1".
          newItem.setValue(i, ":"+tempBindVarName);
        }
      }
      // if we found values, we need to replace the original item with the new one
      // that has the bind variables instead of the values
      if (newItem != null)
      {
        // replace values with bind variable values
        critItem = newItem;
      }
    }
    // get the current value
    String opr= critItem.getOperator();
    Object val= critItem.getValue();

    // Optimize the processing for inner ViewCriteria.
    // We do not need the nested ViewCriteria to be based on the same
    // translator as the parent VC.
    if ( (attrKind == 2 || attrKind == 6) &&
         (val instanceof ViewCriteria) )
    {
      ViewCriteria nestedVC = (ViewCriteria)val;
      StructureDef nestedVCStructDef = nestedVC.getStructureDef();

      // If the structure def can build clauses, we can get the sub query
      if ((nestedVCStructDef != null) &&
          (nestedVCStructDef instanceof ViewCriteriaClauseBuilder))
      {
        // Create the subquery from the inner ViewCriteria
        ViewCriteriaClauseBuilder vcClauseBuilder = (ViewCriteriaClauseBuilder) nestedVCStructDef;

        // Optimized the processing of nested ViewCriteria with the same Translator
        // by obtaining a subquery from that criteria
        CriteriaClauses critClauses = vcClauseBuilder.buildViewCriteriaClauses(nestedVC);
        String critClause =
          (isForRowMatch ?  critClauses.getClauseForCache() : critClauses.getClauseForQuery());
        String subquery = vcClauseBuilder.buildSubquery(null, critClause, attrDef);

        if ((subquery != null) && (subquery.length() != 0)) 
        {
          // A missing or blank operator defaults to EXISTS, giving "EXISTS(<subquery>)". colName
          // is cleared so no column is written before it.
          if ((opr== null) || "".equals(opr) || " ".equals(opr))
            opr = "EXISTS";

          // Since we have the subquery, we can ignore the colName
          // and just add the subquery with EXISTS testing to outer query
          StringBuffer buf= new StringBuffer(subquery.length()+opr.length()+10);
          val= buf.append(opr).append("(").append(subquery).append(")").toString();
          colName= null; 
        }
      }
    }
    else
    {
      // A non-blank operator builds the right-hand side from the operator and value. Otherwise the
      // value text itself is parsed, and may start with an operator.
      if (opr != null && !"".equals(opr) && !" ".equals(opr))
        val = convertOpandRHSToWhereFragment(criteria, critItem,
                                             opr, val, critItem.isBindVarValue() || critItem.isSqlFragment());
      else
      {
        // A null value becomes "", which convertValueToWhereFragment turns into null, so no
        // fragment is produced.
        if (val == null)
          val= "";
        val = convertValueToWhereFragment(criteria, critItem, (val instanceof String)? (String)val : val.toString());
      }
      if (val == null)
        return null; // no value to compare with: no fragment
    }

    // do formatting based on flag
    if (criteria.isUseAttributeFormatHint())
      colName= getFormattedLHSCompareFragment(criteria, critItem, sqltype, colName, val);
    else
      colName= getFormattedLHSCompareFragment(critItem, sqltype, colName, val);
    // With an optional clause the result looks like " ( ( COL = :v ) OR ( :v IS NULL ) ) ", so the
    // item passes when its bind variables are null.
    String optionalItemClause = getOptionalItemClause(criteria, critItem);
    if (optionalItemClause != null)
      sqlBuffer.append(" ( ");
    // handle NULL LHS
    if (colName != null)
      sqlBuffer.append(colName).append(' ');
    sqlBuffer.append(val);
    if (optionalItemClause != null)
    {
      sqlBuffer.append(" ) ");
      sqlBuffer.append(optionalItemClause);
    }
    sqlBuffer.append(") ");
    return sqlBuffer.toString();
  }

  
  protected String correctOprandLiteral(String restVal)
  {
    String parsed = null;
    String temp = null;

    // Only text between pairs of single quotes has '*' turned into '%'. For example, "LIKE 'A*B'"
    // becomes "LIKE 'A%B'". Text after an opening quote that is never closed is copied unchanged.
    int begini = restVal.indexOf(QOTSTR);
  
    if ( begini >= 0)
    {
      parsed = restVal.substring(0, begini + 1);
      restVal = restVal.substring(begini + 1);
  
      do
      {
        int endi = restVal.indexOf(QOTSTR);
        if (endi >= 0)
        {
          temp = restVal.substring(0, endi + 1);
          temp = temp.replace('*', '%'); // need to replace the token
          parsed = parsed.concat(temp);
          restVal = restVal.substring(endi + 1);
        }
  
        begini = restVal.indexOf(QOTSTR);
        if (begini >= 0)
        {
          parsed = parsed.concat(restVal.substring(0, begini + 1));
          restVal = restVal.substring(begini + 1);
        }
      }
      while (begini >= 0);
      
      parsed = parsed.concat(restVal);
  
      return parsed;
    }

    return restVal;

  }

  /**
   * Doubles each single quote so the text stays inside one SQL literal, e.g. it's becomes it''s.
   */
  private static String escapeQuotes(String literal)
  {
    if (literal == null || literal.indexOf(QOT) < 0)
      return literal;
    return literal.replace(QOTSTR, QOTSTR + QOTSTR);
  }

  private boolean isIgnoreCase(ViewCriteriaItem critItem)
  {
    int sqltype= critItem.getSQLType();
    // The comparison ignores case only for character columns with upper-casing turned on. Both the
    // column and the operand are then wrapped in UPPER().
    if (critItem.isUpperColumns() && isCharType(sqltype))
    {
       return true;
    }
    return false;
  }

  private StringBuffer buildValueForContains(String rhs, boolean isBindVar, boolean isIgnoreCase)
  {
    // A bind variable is joined with the wildcards by ||, e.g. " ('%' || :v || '%') ". A literal
    // is inlined instead, e.g. " ('%abc%') ". In both cases UPPER replaces the bare "(" when the
    // item ignores case.
    StringBuffer value = isIgnoreCase? new StringBuffer(" UPPER(") :
                                                  new StringBuffer(" (");
    if (isBindVar)
    {
      value.append("'%' || ").append(rhs).append(" || '%'");
    }
    else
    {
      value.append(QOT).append('%').append(escapeQuotes(rhs)).append('%').append(QOT);
    }
    value.append(") ");
    return value;
  }

  static final String PERCENT_IN_QOT= " '%' ";

  private StringBuffer buildValueForEndsWith(String rhs, boolean isBindVar, boolean isIgnoreCase)
  {
    StringBuffer value = isIgnoreCase ? new StringBuffer(" UPPER(") :
                                                  new StringBuffer(" (");
    if (isBindVar)
    {
      // Only the leading wildcard is added, giving for example " ('%' || :v) ".
      value.append("'%' || ").append(rhs);
    }
    else
    {
      value.append(QOT).append('%').append(escapeQuotes(rhs)).append(QOT);
    }
    value.append(") ");
    return value;
  }

  static final String ONE_SPACE= " ";
  static final String CONCAT= " || ";
  private StringBuffer buildValueForStartsWith(String rhs, boolean isBindVar, boolean isIgnoreCase)
  {
    StringBuffer value = isIgnoreCase ? new StringBuffer(" UPPER(") :
                                                  new StringBuffer(" (");
    if (isBindVar)
    {
      // Only the trailing wildcard is added, giving for example " ( :v || '%') ".
      value.append(' ').append(rhs).append(" || '%'");
    }
    else
    {
      value.append(QOT).append(escapeQuotes(rhs)).append('%').append(QOT);
    }
    value.append(") ");
    return value;
  }

  private String getOptionalItemClause(ViewCriteria vc, ViewCriteriaItem vci)
  {
    // Returns null when the item is not marked required, or when any operand up to the operator's
    // cardinality is a non-null literal. Otherwise each bind operand adds an "IS NULL" test,
    // joined by AND.
    if (vci.getRequired() == 0)
      return null;
    JboCompOper oper = vci.getCompOper();
    int cardinality = 1;
    if (oper != null)
    {
      cardinality = oper.getMaxCardinality();
    }
    // A cardinality of 0 or less means the operator takes no operands, so there is nothing to
    // leave out.
    if (cardinality < 1)
      return null; // the operator takes no operands
    for (int i = 0; i < cardinality; i++)
    {
      // One non-bind, non-null value is enough to make the item apply unconditionally.
      if (!vci.isBindVarValue(i) && !ViewCriteriaItem.isNull(vci.getValue(i)))
        return null;
    }
    // no one is a non bind var or a non null value,
    // so we put a clause around them to allow for an empty item to pass thru
    StringBuffer buf = new StringBuffer();
    int numVars = 0;
    for (int i = 0; i < cardinality; i++)
    {
      if (vci.isBindVarValue(i))
      {
        if (numVars > 0)
          buf.append(" AND ");

        numVars++;
        // the clause passes when the bind variable is null
        buf.append(vci.getValue(i));
        buf.append(" IS NULL");
      }
    }
    StringBuffer clause = new StringBuffer(" OR ");
    if (numVars > 0) clause.append( " ( ");
    clause.append(buf);
    if (numVars > 0) clause.append(" ) ");
    return clause.toString();
  }
  
  private String formatValueIfNeeded(ViewCriteria vc, ViewCriteriaItem vci, Object value, 
                                     boolean skipsFormatting)
  {
    String valueString = value.toString();

    // do formatting based on flag unless an override has been specified
    if (!skipsFormatting && vc.isUseAttributeFormatHint())
    {
      Object val= formatAttributeValue(vc, vci, valueString);
      // if the return is the same object then don't do anything
      if (val != null && valueString != val)
        valueString = val.toString();
    }
    return valueString;
  }
  
  // gets the operand, or NULL for an empty value
  private StringBuffer getOperandValue(ViewCriteria vc, ViewCriteriaItem vci, int index)
  {
    Object value = vci.getValue(index);
    String valueString= null;
    // A null or empty value is written as the bare keyword NULL, without quotes.
    boolean isNullValue = value == null || "".equals(value.toString());
    if (isNullValue) 
    {
      valueString = NULL;
    }
    else 
    {
      valueString = formatValueIfNeeded(vc, vci, value, vci.isBindVarValue(index));
    }
    StringBuffer operandValue= new StringBuffer(" ");
    if (isIgnoreCase(vci) )
      operandValue.append("UPPER(");
    if (valueString != null)
    {
      // Bind references, SQL fragments and NULL are written as they are. Any other value is quoted
      // with its quotes doubled, e.g. O'Brien becomes 'O''Brien', and it is wrapped in UPPER() for
      // case-insensitive items.
      if (isNullValue || vci.isBindVarValue(index) || vci.isSqlFragment(index))
        operandValue.append(valueString);
      else
        operandValue.append(QOT).append(escapeQuotes(valueString)).append(QOT);
    }
   if (isIgnoreCase(vci) )
     operandValue.append(")");
   operandValue.append(" ");
    return operandValue;
  }

  private StringBuffer buildValueForMultiValueItem(ViewCriteria vc, ViewCriteriaItem vci, String connectorString)
  {
    StringBuffer valueClause = new StringBuffer();
    // Every value the item holds is used, whatever the operator's cardinality. For example,
    // BETWEEN over 1 and 5 gives roughly "BETWEEN '1' AND '5'", and IN gives "IN ( 'a' , 'b' )".
    int numValues = vci.getValueCount();
    String connector = " "+connectorString+" ";
    valueClause.append(' ');
    valueClause.append(getOperandValue(vc, vci, 0));
    // add every value for the RHS of the expression,
    // without checking the operator's cardinality
    for (int i = 1; i < numValues; i++)
    {
      // operand 0 - AND or , operand 1
      valueClause.append(connector).append(getOperandValue(vc, vci, i));
    }
    return valueClause;
  }


  /**
   * Generate the WHERE fragment for the specified operator and
   * the value Object for the operator.
   * @param vc ViewCriteria to be used for this conversion
   * @param vci ViewCriteriaItem for which the WHERE fragment needs to be constructed
   * @param operator The operator for which the WHERE fragment is to be generated
   * @param value The value for the operator
   * @param isBindVarOrSqlFragment whether the value is a bind variable or an SQL fragment
   * @return the WHERE fragment String for this operator
   */
  protected String convertOpandRHSToWhereFragment(ViewCriteria vc, ViewCriteriaItem vci,
                                                  String operator, Object value,
                                                  boolean isBindVarOrSqlFragment)
  {
    JboCompOper compOper = vci.getCompOper();
    // an operator with an expression builds the clause by evaluating it on the item
    if (compOper != null && compOper.getExpression() != null)
    {
       ExprEval eval = new ExprEval(compOper.getExpression(), -1);//Type not known
       Object clause = eval.evaluate(vci);
       if (clause instanceof String)
         return (String)clause;
       else
         return clause.toString();
    }
    // get the operator's cardinality and other props
    int operatorCardinality = vci.getValueMaxCardinality();
    String rhs= null;
    // single operand values; multi value operators build their operands below
    if (operatorCardinality == 1 )
    {
      // Do not generate a WHERE fragment if the value is null or empty
      if ((value == null) || "".equals(value.toString()))
        return null;

      rhs= formatValueIfNeeded(vc, vci, value, vci.isBindVarValue() || vci.isSqlFragment());
    }


    boolean isIgnoreCase = isIgnoreCase(vci);
    if ((operator != null) && (operator.length() > 0))
    {
      // Check whether this is "ISBLANK". If it is, then return with "IS NULL"
      // Check whether this is "ISNOTBLANK", if so return "IS NOT NULL"
      if (operator.equalsIgnoreCase("ISBLANK"))
        rhs= "IS NULL ";
      else if (operator.equalsIgnoreCase("ISNOTBLANK"))
        rhs= "IS NOT NULL ";
      else if (operator.equalsIgnoreCase("CONTAINS"))
      {
        rhs= new StringBuffer(LIKE).append(buildValueForContains(rhs, isBindVarOrSqlFragment, isIgnoreCase)).toString();
      }
      else if (operator.equalsIgnoreCase("DOESNOTCONTAIN"))
      {
       rhs= new StringBuffer("NOT LIKE").append(buildValueForContains(rhs, isBindVarOrSqlFragment, isIgnoreCase)).toString();
      }
      else if (operator.equalsIgnoreCase("STARTSWITH"))
      {
       rhs= new StringBuffer(LIKE).append(buildValueForStartsWith(rhs, isBindVarOrSqlFragment, isIgnoreCase)).toString();
      }
      else if (operator.equalsIgnoreCase("ENDSWITH"))
      {
       rhs= new StringBuffer(LIKE).append(buildValueForEndsWith(rhs, isBindVarOrSqlFragment, isIgnoreCase)).toString();
      }
      else if (operator.equalsIgnoreCase("BETWEEN"))
      {
       rhs= new StringBuffer(BETWEEN).append(buildValueForMultiValueItem(vc, vci, "AND")).toString();
      }
      else if (operator.equalsIgnoreCase("NOTBETWEEN"))
      {
       rhs= new StringBuffer("NOT BETWEEN").append(buildValueForMultiValueItem(vc, vci, "AND")).toString();
      }
      else if (operator.equalsIgnoreCase("IN"))
      {
       rhs= new StringBuffer("IN (").append(buildValueForMultiValueItem(vc, vci, ",")).append(')').toString();
      }
      else if (operator.equalsIgnoreCase("LIKE"))
      {
         rhs= new StringBuffer(LIKE).append(getOperandValue(vc, vci, 0)).toString();
         // Every '*' in the operand text is replaced, including a '*' inside the value itself.
         if (rhs.indexOf('*')>=0) {  /* token and now need to replace the token */
            rhs = rhs.replace('*','%');
         }
      }
      else
      { // Fall back on simple comparisons
        // Handle the case for DATE literal specially
        if (operator.equalsIgnoreCase("BEFORE"))
          operator = "<";
        else if (operator.equalsIgnoreCase("AFTER"))
          operator = ">";
        else if (operator.equalsIgnoreCase("ONORBEFORE"))
          operator = "<=";
        else if (operator.equalsIgnoreCase("ONORAFTER"))
          operator = ">=";


        if (isCharType(vci.getSQLType()))
        {
          rhs= new StringBuffer(operator).append(getOperandValue(vc, vci, 0)).toString();
          if (rhs.indexOf('*')>=0) {  /* token and now need to replace the token */
            rhs = rhs.replace('*','%');
          }
        }
        else
        {
          // check if we need to add quotes around a literal date value
          if (isDateType(vci.getSQLType())&&
              !isBindVarOrSqlFragment &&
              !rhs.trim().startsWith(QOTSTR))
          {
            rhs= QOTSTR+escapeQuotes(rhs)+QOTSTR;
          }
          StringBuffer buf= new StringBuffer(operator);
          buf.append(" ");
          if (isIgnoreCase)
            buf.append("UPPER(");
          buf.append(rhs);
          if (isIgnoreCase)
            buf.append(")");
          buf.append(" ");
          rhs= buf.toString();
        }
      }
    }
    return rhs;
  }

  /**
   * Get WHERE clause SQL Fragment for this ViewCriteria item
   * if all the conversions defined here can be used as is, then this method if not overriden 
   * can be called as is. However if some drivers has variations on the ways these operators are
   * handled, then the methods should be overridden to take care of specific requirements
   * @param vc ViewCriteria which has the ViewCriteriaItem
   * @param curDef ViewCriteriaItem for which the WHERE fragment needs to be constructed
   * @param trimmedValue the SQL fragment for this criteria item
   * @return the WHERE fragment in String (or StringBuffer) form for this critieria item
   */
  protected Object convertValueToWhereFragment(ViewCriteria vc, ViewCriteriaItem curDef,
                                               String trimmedValue)
  {
    // Nothing is translated if it's zero length.
    if (trimmedValue.length() == 0)
      return null;

    // Bind variables and SQL fragments are not upper cased
    boolean skipsFormatting  = curDef.isBindVarValue() || curDef.isSqlFragment();
    // The upper-cased copy is used only to recognise operator keywords, so "like" matches LIKE;
    // the text returned further down keeps its original case.
    String value = skipsFormatting ? trimmedValue : trimmedValue.toUpperCase();
    // The value is split on spaces only, so a tab or line break is not treated as a separator.
    StringTokenizer st= new StringTokenizer(value," "); // We count on no tabs and CR/LF here
    String firstWord= st.hasMoreTokens() ? st.nextToken() : value;

    // Check whether the first word is an operator
    boolean hasSQLOper= false;
    // trimmedValue is non-empty here, so charAt(0) is in range. Only the first character is
    // tested, and a value made only of spaces falls to the default case.
    switch (firstWord.charAt(0))
    {
    case 'B':
      if (firstWord.equals(BETWEEN))
        hasSQLOper= true;
      break;
    case 'I':
      if (firstWord.equals(IS) || firstWord.equals(IN))
        hasSQLOper= true;
      break;
    case 'L':
      if (firstWord.equals(LIKE))
        hasSQLOper= true;
      break;
    case 'N':
      if (firstWord.equals(NOT))
        hasSQLOper= true;
      break;
    case '!': // begin of !=
    case '=':
    case '<':
    case '>':
    case '~': // begin of ~=
      // This is a relational operator and so we do not need to do anything
      // to the value. Simply return the value
    return trimmedValue;
    default: ; // not an operator
    }

    if (hasSQLOper)
    {
      // for a LIKE containing a *, replace it with a %
      if ((trimmedValue.indexOf('*')>=0)&&
         (trimmedValue.toUpperCase().indexOf("LIKE")>=0))
      {
        trimmedValue =  correctOprandLiteral(trimmedValue);
      }
      return trimmedValue;
    }
    else if (trimmedValue.indexOf('*')>=0)
      return correctOprandLiteral(new StringBuffer("LIKE ").append('\'').append(escapeQuotes(trimmedValue)).append("'").toString());
    else if (trimmedValue.indexOf('%')>=0)
      return new StringBuffer("LIKE ").append('\'').append(escapeQuotes(trimmedValue)).append("'");
    else
    {
      // do formatting based on flag unless an override has been specified
      trimmedValue = formatValueIfNeeded(vc, curDef, trimmedValue, skipsFormatting);
      
      int curSQLType= curDef.getSQLType();

      // Character columns are compared with LIKE even when the value has no wildcard, e.g. abc
      // gives "LIKE 'abc' ".
      if (isCharType(curSQLType))
      {
        if (skipsFormatting)
          return new StringBuffer("LIKE").append(" ").append(trimmedValue).append(" ");
        else
          return new StringBuffer("LIKE").append(" ").append(QOT).append(escapeQuotes(trimmedValue)).append(QOT).append(" ");
      }
      else
      {
        if (skipsFormatting)
          return new StringBuffer("= ").append(" ").append(trimmedValue).append(" ");
        else
          return new StringBuffer("= ").append(getFormattedRHSCompareFragment(vc, curDef, curSQLType, trimmedValue));
      }
    }
  }
 
  /**
   * Returns the Formatted RHS for the WHERE fragment. Numeric values are returned unchanged.
   * The default implementation surrounds other values with '. For example if the input is ABC,
   * this returns <space>'ABC'<space>
   * @param vc ViewCriteria
   * @param attrDef AttributeDef
   * @param sqlType the attribute type
   * @param rhs the rhs value
   * @return the formatted String for the WHERE fragment RHS
   */
  protected String getFormattedRHSCompareFragment(ViewCriteria vc, AttributeDef attrDef, int sqlType, String rhs)
  {
    // Numeric values are not quoted, so 42 stays 42, while ABC becomes " 'ABC' ".
    if (isNumericType(sqlType))
      return rhs;
    else
      return new StringBuffer(" ").append(QOTSTR).append(escapeQuotes(rhs)).append(QOT).append(" ").toString();
  }

  /**
   * Returns the Formatted LHS for the WHERE fragment. If there is no special formatting that
   * needs to be done, then the LHS String is returned. The default implementation should be overridden
   * to do the necessary forward and reverse line formatting as required. For example for Oracle TIMSTAMP field
   * and bind variable, the following is required on RHS and LHS.
   * <ul>
   * <li>
   * LHS: TO_TIMESTAMP(TableAlias.Column, 'YYYY-MM-DD HH24:MI:SS.FF')
   * <li>
   * RHS:TO_TIMESTAMP(:BindVar, 'YYYY-MM-DD HH24:MI:SS.FF'
   * </ul>
   * @param attrDef AttributeDef
   * @param sqlType the attribute type
   * @param lhs the lhs value
   * @param rhs the rhs value
   * @return the formatted String for the WHERE fragment LHS
   */
  protected String getFormattedLHSCompareFragment(AttributeDef attrDef, int sqlType, String lhs, Object rhs)
  {
    return lhs;
  }

  // Variant used when attribute format hints are enabled on the ViewCriteria

  protected String getFormattedLHSCompareFragment(ViewCriteria vc, AttributeDef attrDef, int sqlType, String lhs, Object rhs)
  {
      return lhs;
  }

  /**
   * This needs to be overriden to format the operand attribute (which is a static constant bound and not a
   * bind variable. This is another TIMESTAMP example (Oracle):
   * formatAttributeValue(anydate) for oracle '01/01/1998 00:00' would return  'TO_TIMESTAMP('01/01/1998 00:00:00.000000','YYYY-MM-DD HH24:MI:SS.FF')'
   */
  protected abstract Object formatAttributeValue(ViewCriteria vc, AttributeDef attrDef, String value);

  /**
   * Returns whether the type corresponding to the sqltype passed in is a character type.
   */
  public boolean isCharType(int type) { return JboTypeMap.isCharType(type); }

  /**
   * Returns whether the type corresponding to the sqltype passed in is a date type.
   */
  public boolean isDateType(int type) { return JboTypeMap.isDateType(type); }

  /**
   * Returns whether the type corresponding to the sqltype passed in is a numeric type.
   */
  public boolean isNumericType(int type) { return JboTypeMap.isNumericType(type); }
}
