/*
 * Provides the app-wide helpers with KinoApp as their Context, each built once per component
 * because of @Singleton.
 */
package com.renralin.di.app

import com.renralin.KinoApp
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideSharedPreferencesHelper(app: KinoApp) = SharedPreferencesHelper(app)

    @Provides
    @Singleton
    fun provideRemoteConfigHelper(app: KinoApp) = RemoteConfigHelper(app)

    @Provides
    @Singleton
    fun provideNetworkHelper(app: KinoApp) = NetworkHelper(app)

    /**
     * PureHelper receives the same helper instances that are injected elsewhere; KinoAppTest
     * checks with assertSame that MainActivity and PureHelper share one RemoteConfigHelper.
     */
    @Provides
    @Singleton
    fun providePureHelper(
        sharedPreferencesHelper: SharedPreferencesHelper,
        remoteConfigHelper: RemoteConfigHelper
    ) = PureHelper(sharedPreferencesHelper, remoteConfigHelper)
}
