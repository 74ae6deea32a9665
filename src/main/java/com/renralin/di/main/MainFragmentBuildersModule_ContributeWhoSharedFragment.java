/*
 * Registers WhoSharedFragment with Dagger's Android injection. A subcomponent is declared for the
 * fragment, and its factory is bound into the class-keyed injector map that DaggerFragment
 * consults when it attaches. ActivityBuildersModule installs this module on MainActivity's
 * subcomponent, so the fragment is injected when it is added to MainActivity.
 */
package com.renralin.di.main;

import com.renralin.di.scopes.FragmentScoped;
import com.renralin.mvvm.main.ticket.whoshared.WhoSharedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MainFragmentBuildersModule_ContributeWhoSharedFragment.WhoSharedFragmentSubcomponent.class
)
public abstract class MainFragmentBuildersModule_ContributeWhoSharedFragment {
  /**
   * Only the abstract bindings are used, so the module is never instantiated.
   */
  private MainFragmentBuildersModule_ContributeWhoSharedFragment() {}

  /**
   * Registers this factory under the WhoSharedFragment key so Dagger's Android injection can find
   * it; without this entry, injecting that fragment fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(WhoSharedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhoSharedFragmentSubcomponent.Factory builder);

  /**
   * Fragment-scoped bindings live once per injected fragment instance.
   */
  @FragmentScoped
  @Subcomponent
  public interface WhoSharedFragmentSubcomponent extends AndroidInjector<WhoSharedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WhoSharedFragment> {}
  }
}
