/*
 * Stand-in for androidx data binding's runtime (databinding-runtime is not served on Maven Central):
 * the component type the generated bindings pass on. No binding adapters are used.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
