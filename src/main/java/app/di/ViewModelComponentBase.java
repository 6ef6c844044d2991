package app.di;

import components.ComponentFactory;

import generated.RootComponent;

/**
 * View-model level base that is both a ComponentFactory provider and a RootComponent.
 */
public abstract class ViewModelComponentBase implements ComponentFactory.Provider, RootComponent {
}
