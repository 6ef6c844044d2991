package app.di;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.c_2;

import generated.RootComponent;

import managed.ManagedComponent;

/**
 * Joins the Hilt manager interfaces with RootComponent in one component base type.
 */
public abstract class BaseHiltComponent implements
        ManagedComponent,
        a_2.a_3,
        c_2.c_3,
        RootComponent
{
}
