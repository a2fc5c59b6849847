package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for the data-binding runtime: marks a binding adapter. The binding classes call the
 * adapters directly, so the annotation only documents the attribute names.
 */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
