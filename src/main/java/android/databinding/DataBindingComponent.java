package android.databinding;

/** The component interface data binding generates; no binding adapter here takes an instance. */
public interface DataBindingComponent {
}
