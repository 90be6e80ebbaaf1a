/*
 * Fills the @Inject fields of an AbstractDialog. The DialogFragment supertype injector runs first.
 * Then MasterGson, the bus and the InputMethodManager are each fetched from their own provider and
 * assigned, one get call per field per injection.
 */
package com.app.general.general;

import android.support.v4.app.DialogFragment;
import android.view.inputmethod.InputMethodManager;

import com.jalvono.generalbase.MasterGson;
import com.app.general.helpers.PostFromAnyThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractDialog_MembersInjector implements MembersInjector<AbstractDialog> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<MasterGson> masterGsonProvider;
  private final Provider<PostFromAnyThreadBus> mBusProvider;
  private final Provider<InputMethodManager> immProvider;

  public AbstractDialog_MembersInjector(MembersInjector<DialogFragment> supertypeInjector, Provider<MasterGson> masterGsonProvider, Provider<PostFromAnyThreadBus> mBusProvider, Provider<InputMethodManager> immProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert masterGsonProvider != null;
    this.masterGsonProvider = masterGsonProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert immProvider != null;
    this.immProvider = immProvider;
  }

  @Override
  public void injectMembers(AbstractDialog instance) {  
    // A null instance is rejected before any provider is asked, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.masterGson = masterGsonProvider.get();  
    instance.mBus = mBusProvider.get();  
    instance.imm = immProvider.get();  
  }

  /**
   * Static factory taking the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<AbstractDialog> create(MembersInjector<DialogFragment> supertypeInjector, Provider<MasterGson> masterGsonProvider, Provider<PostFromAnyThreadBus> mBusProvider, Provider<InputMethodManager> immProvider) {  
      return new AbstractDialog_MembersInjector(supertypeInjector, masterGsonProvider, mBusProvider, immProvider);
  }
}
