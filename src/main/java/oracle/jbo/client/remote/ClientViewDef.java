package oracle.jbo.client.remote;

import oracle.jbo.common.AttributeDefValue;

/**
 * Client-side copy of a view definition the middle tier sent (4333): the attributes of rows that
 * belong to a subclass definition of a view object. Registered under its remote id, so rows that
 * name the definition (by view def id) find it.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
class ClientViewDef extends StructureDefImpl implements ClientComponentObject {
    private ApplicationModuleImpl mOwnerAM;

    ClientViewDef(ApplicationModuleImpl am, int id, String name, String fullName, AttributeDefValue[] attrDefInfo) {
        super(name, am, id, attrDefInfo);
        mOwnerAM = am;
        setFullName(fullName);
        // The definition full name is the full name; no separate one is sent.
        setDefFullName(fullName);
        // Registered from the constructor, so rows can find the definition by id as soon as it
        // exists.
        am.registerObject(id, this);
    }

    public int getRemoteId() {
        return super.getRemoteId();
    }

    public byte getROTEntryType() {
        return 5;
    }

    public Object getParent() {
        return mOwnerAM;
    }
}
