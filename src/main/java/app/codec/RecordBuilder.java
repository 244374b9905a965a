/*
 * Mutable holder of eleven nullable fields, all copied by RecordSnapshot's constructor into final
 * fields.
 */
package app.codec;

public final class RecordBuilder {
    public String fieldA;
    public String fieldB;
    public String fieldC;
    public String fieldD;
    public FieldDescriptor fieldE;
    public String fieldF;
    public Boolean flagG;
    public Boolean flagH;
    public Boolean flagI;
    public Integer countJ;
    public Integer countK;
}
