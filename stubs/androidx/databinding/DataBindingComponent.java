// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served
// here): the component type that bindings are created with. The app declares no binding adapters of
// its own, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
