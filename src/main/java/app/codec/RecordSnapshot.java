/*
 * Final-field copy of a RecordBuilder, taking all eleven fields once at construction.
 */
package app.codec;

public final class RecordSnapshot {

    /**
     * Later changes to the builder don't reach this snapshot, though a shared FieldDescriptor
     * object stays shared; a null builder throws NullPointerException.
     */
    public RecordSnapshot(final RecordBuilder builder) {
        fieldA = builder.fieldA;
        fieldB = builder.fieldB;
        fieldC = builder.fieldC;
        fieldD = builder.fieldD;
        fieldE = builder.fieldE;
        fieldF = builder.fieldF;
        flagG = builder.flagG;
        flagH = builder.flagH;
        flagI = builder.flagI;
        countJ = builder.countJ;
        countK = builder.countK;
    }

    public final String fieldA;
    public final String fieldB;
    public final String fieldC;
    public final String fieldD;
    public final FieldDescriptor fieldE;
    public final String fieldF;
    public final Boolean flagG;
    public final Boolean flagH;
    public final Boolean flagI;
    public final Integer countJ;
    public final Integer countK;
}
