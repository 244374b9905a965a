package holder;

/** One optional value carried with an ad, such as its verification script target. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
