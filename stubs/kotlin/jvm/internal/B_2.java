// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its shrunk name (B_2): a holds the element.
package kotlin.jvm.internal;

public final class B_2 {
    public Object a;
}
