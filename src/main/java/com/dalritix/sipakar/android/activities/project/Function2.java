/*
 * Abstract callback that turns an Integer value and a Float percent into a CharSequence.
 */
package com.dalritix.sipakar.android.activities.project;

public abstract class Function2<T, T1, T2> {
    public abstract CharSequence invoke(Integer value, Float percent);
}
