/*
 * Produces the ViewModelProvider.Factory for a fragment's lazy ViewModel when invoked as a
 * zero-argument function. It resolves the store owner from lazyOwner through
 * FragmentViewModelLazy.resolveOwner. If that owner implements HasDefaultViewModelProviderFactory
 * and returns a non-null factory, that factory is used; otherwise the fragment's own default
 * factory is. The result is null-checked before it is returned. The variant field only picks which
 * identical switch branch runs: the clock fragments pass 0, 1 and 2, and 0 lands in the default
 * branch.
 */
package app.clock2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import checks.FragmentViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * variant chooses the switch branch, owner is the fragment used as the fallback, and lazyOwner
 * yields the store owner whose factory is preferred.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0  { public final int variant; public final Fragment owner; public final Lazy lazyOwner;
/**
 * super(0) gives the Lambda an arity of zero, matching Function0, whose invoke takes no arguments.
 */
public DefaultViewModelFactoryProvider(Fragment owner, Lazy lazyOwner,int variant) {super(0);this.variant=variant; this.owner = owner; this.lazyOwner = lazyOwner; }

/**
 * invoke is the Function0 entry point and delegates to createDefaultFactory, so each call redoes
 * the lookup; this class keeps no cached factory of its own.
 */
@Override
public final Object invoke() {   return createDefaultFactory();
}

// Every variant resolves the factory the same way: the owner's default factory, else the fragment's.
public final ViewModelProvider.Factory createDefaultFactory() {switch(variant){
    // Case 1 serves Clock10Fragment, which passes variant 1. Trace: resolveOwner returns the owner
    // held by lazyOwner; if that owner offers a default factory, that factory is returned,
    // otherwise the fragment's default factory is.
    case 1:ViewModelStoreOwner storeOwner1 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        // An owner that does not implement HasDefaultViewModelProviderFactory becomes null here,
        // which makes the next line yield null as well.
        HasDefaultViewModelProviderFactory owner1 = storeOwner1 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner1 : null ;
        // A null factory from the owner is treated the same as the owner having no factory.
        ViewModelProvider.Factory defaultFactory1 = owner1 != null ? owner1.getDefaultViewModelProviderFactory() : null ;
        // The fallback uses the fragment passed to the constructor, not the resolved owner.
        if (defaultFactory1 == null) defaultFactory1 = owner.getDefaultViewModelProviderFactory() ;
        // If both lookups gave null, this check throws instead of returning null to the caller.
        Intrinsics.checkNotNullExpressionValue(defaultFactory1, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory1;
    // Case 2 serves Clock11Fragment, which passes variant 2, and its steps match case 1 line for
    // line.
    case 2:ViewModelStoreOwner storeOwner2 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner2 : null ;
        ViewModelProvider.Factory defaultFactory2 = owner2 != null ? owner2.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory2 == null) defaultFactory2 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory2;
    // Cases 3 to 10 repeat the same lookup, and their results differ only through the lazyOwner
    // and fragment each instance holds.
    case 3:ViewModelStoreOwner storeOwner3 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner3 : null ;
        ViewModelProvider.Factory defaultFactory3 = owner3 != null ? owner3.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory3 == null) defaultFactory3 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory3, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory3;
    case 4:ViewModelStoreOwner storeOwner4 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner4 : null ;
        ViewModelProvider.Factory defaultFactory4 = owner4 != null ? owner4.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory4 == null) defaultFactory4 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory4, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory4;
    case 5:ViewModelStoreOwner storeOwner5 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner5 : null ;
        ViewModelProvider.Factory defaultFactory5 = owner5 != null ? owner5.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory5 == null) defaultFactory5 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory5, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory5;
    case 6:ViewModelStoreOwner storeOwner6 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner6 = storeOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner6 : null ;
        ViewModelProvider.Factory defaultFactory6 = owner6 != null ? owner6.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory6 == null) defaultFactory6 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory6, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory6;
    case 7:ViewModelStoreOwner storeOwner7 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner7 = storeOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner7 : null ;
        ViewModelProvider.Factory defaultFactory7 = owner7 != null ? owner7.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory7 == null) defaultFactory7 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory7, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory7;
    case 8:ViewModelStoreOwner storeOwner8 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner8 = storeOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner8 : null ;
        ViewModelProvider.Factory defaultFactory8 = owner8 != null ? owner8.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory8 == null) defaultFactory8 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory8, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory8;
    case 9:ViewModelStoreOwner storeOwner9 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner9 = storeOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner9 : null ;
        ViewModelProvider.Factory defaultFactory9 = owner9 != null ? owner9.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory9 == null) defaultFactory9 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory9, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory9;
    case 10:ViewModelStoreOwner storeOwner10 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        HasDefaultViewModelProviderFactory owner10 = storeOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner10 : null ;
        ViewModelProvider.Factory defaultFactory10 = owner10 != null ? owner10.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory10 == null) defaultFactory10 = owner.getDefaultViewModelProviderFactory() ;
        Intrinsics.checkNotNullExpressionValue(defaultFactory10, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory10;
    // The default branch takes variant 0 from Clock0Fragment and any value outside 1 to 10, such
    // as a negative one. It resolves the factory exactly as the numbered cases do.
    default: ViewModelStoreOwner storeOwner11 = FragmentViewModelLazy.resolveOwner(lazyOwner) ;
        // As in the numbered cases, the owner's factory is preferred, and the cast yields null for
        // owners that do not offer one.
        HasDefaultViewModelProviderFactory owner11 = storeOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner11 : null ; ViewModelProvider.Factory defaultFactory11 = owner11 != null ? owner11.getDefaultViewModelProviderFactory() : null ;
        if (defaultFactory11 == null) defaultFactory11 = owner.getDefaultViewModelProviderFactory() ;
        // The same null check applies here, so a missing factory fails alike in every branch.
        Intrinsics.checkNotNullExpressionValue(defaultFactory11, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"); return defaultFactory11;
    }}}
