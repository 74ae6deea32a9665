/*
 * Scope annotation for bindings shared within one injected fragment's subcomponent.
 */
package com.renralin.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScoped
