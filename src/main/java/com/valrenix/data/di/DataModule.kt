/*
 * Registers lazy factories in the injector so that settings objects can be built on demand from a
 * Retrofit instance and from repositories registered elsewhere. injectServices only stores four
 * lambdas keyed by fully qualified class name, and nothing is built until some caller invokes one.
 * When the SettingsRepository factory runs, it resolves a remote data source, which is built over
 * the Retrofit-created service. It also resolves a cache data source, which is built from eight
 * repositories, and then wraps both. Every lookup inside the lambdas goes through the injector's
 * shared instances, creators and factories maps, so those maps must already hold the eight
 * repository entries before the cache factory first runs.
 */
package com.valrenix.data.di

import android.content.Context
import com.valrenix.data.api.countrydata.SettingsRemoteDataSourceImpl
import com.valrenix.data.api.countrydata.SettingsServices
import com.valrenix.data.datasource.CacheDataSource
import com.valrenix.data.datasource.SettingsRemoteDataSource
import com.valrenix.data.local.CacheDataSourceImpl
import com.valrenix.data.local.countrydata.CountryRepository
import com.valrenix.data.repository.SettingsRepository
import com.valrenix.data.repository.SettingsRepositoryImpl
import com.valrenix.payments.core.repositories.GlobalDataRepository
import com.valrenix.payments.core.repositories.LinkUrlsRepository
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.repositories.PaymentMethodsRepositoryConfig
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.repositories.UserDocumentRepository
import com.valrenix.payments.di.getInjector
import retrofit2.Retrofit

// Each dependency is looked up as: cached instance, then creator (result cached), then factory.
@Suppress("UNCHECKED_CAST")
object DataModule {
    /**
     * Must run before anything resolves the four keys below. Calling it again overwrites the same
     * map entries with new lambdas that capture the new context and retrofit. The lambdas capture
     * the context, not the injector, so each one fetches the injector when it runs rather than
     * when it is registered.
     */
    fun injectServices(context: Context, retrofit: Retrofit) {
        // Factory results are never written to instances. Each resolution that reaches this entry
        // therefore calls retrofit.create again and gets a new service object, unless an instance
        // or creator for this key was added elsewhere, which takes precedence.
        getInjector(context).factories[SettingsServices::class.java.name] = {
            retrofit.create(
                SettingsServices::class.java
            )
        }
        // Builds a new SettingsRemoteDataSourceImpl on every invocation. Only its service
        // dependency can be shared, and only when that service sits in instances or comes from a
        // creator.
        getInjector(context).factories[SettingsRemoteDataSource::class.java.name] = {
            val injector = getInjector(context)
            val name = SettingsServices::class.java.name
            val services = if (injector.instances.containsKey(name)) {
                // An instance entry that holds null or an object of another type fails this cast
                // and throws. It does not fall through to the creator or factory branches.
                injector.instances[name] as SettingsServices
            } else if (injector.creators.containsKey(name)) {
                // The unchecked cast to a no-argument lambda is what the object-level suppression
                // covers. A creator stored with any other function type throws ClassCastException
                // here.
                val created = (injector.creators[name] as () -> Any?).invoke()
                // The created object is stored before its type is checked. The next lookup of this
                // key therefore returns it from the instance branch without calling the creator
                // again.
                injector.instances[name] = created
                created as SettingsServices
            } else {
                // Only this last branch can report a missing registration. When none of the three
                // maps holds the key, resolution stops with a plain Exception naming the fully
                // qualified class.
                if (!injector.factories.containsKey(name)) {
                    throw Exception("Object not injected ${SettingsServices::class.java.name}")
                }
                (injector.factories[name] as () -> Any?).invoke() as SettingsServices
            }
            SettingsRemoteDataSourceImpl(services)
        }
        // Resolves eight repositories in sequence, each by the same three-step lookup, and stops
        // at the first one that is registered nowhere. A missing UserDocumentRepository, for
        // example, surfaces only after the link, country and global repositories were already
        // resolved, and possibly created and cached through their creators.
        getInjector(context).factories[CacheDataSource::class.java.name] = {
            val linkInjector = getInjector(context)
            val linkName = LinkUrlsRepository::class.java.name
            val linkUrlsRepository = if (linkInjector.instances.containsKey(linkName)) {
                linkInjector.instances[linkName] as LinkUrlsRepository
            } else if (linkInjector.creators.containsKey(linkName)) {
                val created = (linkInjector.creators[linkName] as () -> Any?).invoke()
                linkInjector.instances[linkName] = created
                created as LinkUrlsRepository
            } else {
                // None of the eight repository keys is registered in this file, so other code must
                // add them to the injector before this lambda first runs.
                if (!linkInjector.factories.containsKey(linkName)) {
                    throw Exception("Object not injected ${LinkUrlsRepository::class.java.name}")
                }
                (linkInjector.factories[linkName] as () -> Any?).invoke() as LinkUrlsRepository
            }

            val countryInjector = getInjector(context)
            val countryName = CountryRepository::class.java.name
            val countryRepository = if (countryInjector.instances.containsKey(countryName)) {
                countryInjector.instances[countryName] as CountryRepository
            } else if (countryInjector.creators.containsKey(countryName)) {
                val created = (countryInjector.creators[countryName] as () -> Any?).invoke()
                countryInjector.instances[countryName] = created
                created as CountryRepository
            } else {
                if (!countryInjector.factories.containsKey(countryName)) {
                    throw Exception("Object not injected ${CountryRepository::class.java.name}")
                }
                (countryInjector.factories[countryName] as () -> Any?).invoke() as CountryRepository
            }

            val globalInjector = getInjector(context)
            val globalName = GlobalDataRepository::class.java.name
            val globalDataRepository = if (globalInjector.instances.containsKey(globalName)) {
                globalInjector.instances[globalName] as GlobalDataRepository
            } else if (globalInjector.creators.containsKey(globalName)) {
                val created = (globalInjector.creators[globalName] as () -> Any?).invoke()
                globalInjector.instances[globalName] = created
                created as GlobalDataRepository
            } else {
                if (!globalInjector.factories.containsKey(globalName)) {
                    throw Exception("Object not injected ${GlobalDataRepository::class.java.name}")
                }
                (globalInjector.factories[globalName] as () -> Any?).invoke() as GlobalDataRepository
            }

            val documentInjector = getInjector(context)
            val documentName = UserDocumentRepository::class.java.name
            val userDocumentRepository = if (documentInjector.instances.containsKey(documentName)) {
                documentInjector.instances[documentName] as UserDocumentRepository
            } else if (documentInjector.creators.containsKey(documentName)) {
                val created = (documentInjector.creators[documentName] as () -> Any?).invoke()
                documentInjector.instances[documentName] = created
                created as UserDocumentRepository
            } else {
                if (!documentInjector.factories.containsKey(documentName)) {
                    throw Exception("Object not injected ${UserDocumentRepository::class.java.name}")
                }
                (documentInjector.factories[documentName] as () -> Any?).invoke() as UserDocumentRepository
            }

            val configInjector = getInjector(context)
            val configName = PaymentMethodsRepositoryConfig::class.java.name
            val paymentMethodsConfig = if (configInjector.instances.containsKey(configName)) {
                configInjector.instances[configName] as PaymentMethodsRepositoryConfig
            } else if (configInjector.creators.containsKey(configName)) {
                val created = (configInjector.creators[configName] as () -> Any?).invoke()
                configInjector.instances[configName] = created
                created as PaymentMethodsRepositoryConfig
            } else {
                if (!configInjector.factories.containsKey(configName)) {
                    throw Exception("Object not injected ${PaymentMethodsRepositoryConfig::class.java.name}")
                }
                (configInjector.factories[configName] as () -> Any?).invoke() as PaymentMethodsRepositoryConfig
            }

            val paymentInjector = getInjector(context)
            val paymentName = ParamsRepositoryPayment::class.java.name
            val paramsPayment = if (paymentInjector.instances.containsKey(paymentName)) {
                // Payment params are resolved before fraud params, but the constructor call below
                // receives fraud first. Arguments are positional, so this list must keep matching
                // CacheDataSourceImpl's parameter order whatever order the lookups run in.
                paymentInjector.instances[paymentName] as ParamsRepositoryPayment
            } else if (paymentInjector.creators.containsKey(paymentName)) {
                val created = (paymentInjector.creators[paymentName] as () -> Any?).invoke()
                paymentInjector.instances[paymentName] = created
                created as ParamsRepositoryPayment
            } else {
                if (!paymentInjector.factories.containsKey(paymentName)) {
                    throw Exception("Object not injected ${ParamsRepositoryPayment::class.java.name}")
                }
                (paymentInjector.factories[paymentName] as () -> Any?).invoke() as ParamsRepositoryPayment
            }

            val fraudInjector = getInjector(context)
            val fraudName = ParamsRepositoryFraud::class.java.name
            val paramsFraud = if (fraudInjector.instances.containsKey(fraudName)) {
                fraudInjector.instances[fraudName] as ParamsRepositoryFraud
            } else if (fraudInjector.creators.containsKey(fraudName)) {
                val created = (fraudInjector.creators[fraudName] as () -> Any?).invoke()
                fraudInjector.instances[fraudName] = created
                created as ParamsRepositoryFraud
            } else {
                if (!fraudInjector.factories.containsKey(fraudName)) {
                    throw Exception("Object not injected ${ParamsRepositoryFraud::class.java.name}")
                }
                (fraudInjector.factories[fraudName] as () -> Any?).invoke() as ParamsRepositoryFraud
            }

            val sdkInjector = getInjector(context)
            val sdkName = SdkSettingsRepository::class.java.name
            val sdkSettingsRepository = if (sdkInjector.instances.containsKey(sdkName)) {
                sdkInjector.instances[sdkName] as SdkSettingsRepository
            } else if (sdkInjector.creators.containsKey(sdkName)) {
                val created = (sdkInjector.creators[sdkName] as () -> Any?).invoke()
                sdkInjector.instances[sdkName] = created
                created as SdkSettingsRepository
            } else {
                if (!sdkInjector.factories.containsKey(sdkName)) {
                    throw Exception("Object not injected ${SdkSettingsRepository::class.java.name}")
                }
                (sdkInjector.factories[sdkName] as () -> Any?).invoke() as SdkSettingsRepository
            }

            CacheDataSourceImpl(
                linkUrlsRepository,
                countryRepository,
                globalDataRepository,
                userDocumentRepository,
                paymentMethodsConfig,
                paramsFraud,
                paramsPayment,
                sdkSettingsRepository
            )
        }
        // Resolving SettingsRepository through this factory first looks up
        // SettingsRemoteDataSource and then CacheDataSource. For example, suppose only this file's
        // entries and the eight repositories are registered. One invocation then makes one
        // Retrofit service, one SettingsRemoteDataSourceImpl, one CacheDataSourceImpl and one
        // SettingsRepositoryImpl. A second invocation makes all four again, because none of them
        // passes through a creator or is stored in instances.
        getInjector(context).factories[SettingsRepository::class.java.name] = {
            val remoteInjector = getInjector(context)
            val remoteName = SettingsRemoteDataSource::class.java.name
            val remoteDataSource = if (remoteInjector.instances.containsKey(remoteName)) {
                // Reached only when other code has stored a SettingsRemoteDataSource instance.
                // This file only registers factories, and factory results never populate the
                // instances map.
                remoteInjector.instances[remoteName] as SettingsRemoteDataSource
            } else if (remoteInjector.creators.containsKey(remoteName)) {
                val created = (remoteInjector.creators[remoteName] as () -> Any?).invoke()
                remoteInjector.instances[remoteName] = created
                created as SettingsRemoteDataSource
            } else {
                if (!remoteInjector.factories.containsKey(remoteName)) {
                    // Not reached after a normal injectServices call, because the factory for this
                    // key is registered earlier in the same call. It is hit only if that entry is
                    // later removed from the factories map.
                    throw Exception("Object not injected ${SettingsRemoteDataSource::class.java.name}")
                }
                (remoteInjector.factories[remoteName] as () -> Any?).invoke() as SettingsRemoteDataSource
            }

            val cacheInjector = getInjector(context)
            val cacheName = CacheDataSource::class.java.name
            val cacheDataSource = if (cacheInjector.instances.containsKey(cacheName)) {
                cacheInjector.instances[cacheName] as CacheDataSource
            } else if (cacheInjector.creators.containsKey(cacheName)) {
                // A creator registered elsewhere for CacheDataSource takes precedence over the
                // factory above. Its result is cached, so one cache data source is shared across
                // every later SettingsRepository build.
                val created = (cacheInjector.creators[cacheName] as () -> Any?).invoke()
                cacheInjector.instances[cacheName] = created
                created as CacheDataSource
            } else {
                if (!cacheInjector.factories.containsKey(cacheName)) {
                    throw Exception("Object not injected ${CacheDataSource::class.java.name}")
                }
                (cacheInjector.factories[cacheName] as () -> Any?).invoke() as CacheDataSource
            }

            SettingsRepositoryImpl(remoteDataSource, cacheDataSource)
        }
    }
}
