// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime; no registry serves it).
// The data-binding compiler normally generates this interface with one getter per instance binding
// adapter; the layouts here use only static adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
