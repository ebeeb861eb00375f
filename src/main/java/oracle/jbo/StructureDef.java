package oracle.jbo;

/**
 * The attributes of a structure (a view object's rows, an entity's rows). findAttributeDef
 * returns null for an unknown name; lookupAttributeDef too, without resolving aliases;
 * getAttributeIndexOf returns -1.
 */
public interface StructureDef {
    String getName();

    String getFullName();

    String getDefFullName();

    int getAttributeCount();

    AttributeDef getAttributeDef(int index);

    AttributeDef[] getAttributeDefs();

    AttributeDef findAttributeDef(String name);

    AttributeDef lookupAttributeDef(String name);

    int getAttributeIndexOf(String name);
}
