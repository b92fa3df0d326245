/*
 * The SDK's main object. initialize decodes the channel key (an undecodable key fails with
 * InvalidChannelKey), reads the channel's settings from the URL it names (a channel whose
 * messaging is off fails with SdkNotEnabled), and sets up the conversation kit against the
 * messaging service the settings name. The instance is then kept for the app; using it before
 * initialize succeeded fails with NotInitialized. Results come as Success or Failure (Result2).
 */
package zendesk.android

import android.content.Context
import analytics.model.AnalyticsEvent
import analytics.model.UserAction
import analytics.model.Value
import app.conversation.model.User
import app.conversation.model.WaitTimeData
import app.dto.BrandDto
import app.dto.BrandsDto
import zendesk.guidekit.android.internal.rest.BrandsApi
import zendesk.lorlavex.android.internal.rest.EndUserExpectationsApi
import app.proactive.SolsaVelController
import app.solsavel.serialization.Campaign
import app.storage.DefaultStorage
import app.storage.PreferencesKeyValueStore
import app.storage.SerializedStorage
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import android.os.Build
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.Dispatchers.IO
import zendesk.analyticskit.android.internal.data.AnalyticsRepository
import zendesk.analyticskit.android.internal.data.AnalyticsService
import zendesk.analyticskit.android.internal.data.processAllAnalyticsEvents
import zendesk.analyticskit.android.internal.storage.AnalyticsStorage
import zendesk.analyticskit.android.internal.storage.StorageSerializer
import zendesk.android.internal.SettingsApi
import zendesk.android.internal.frontendevents.FrontendEventsRepository
import zendesk.android.internal.proactivemessaging.ProactiveMessagingApi
import zendesk.android.internal.proactivemessaging.ProactiveMessagingManager
import zendesk.android.internal.ZendeskError
import zendesk.conversationkit.android.DefaultLorlaVex
import zendesk.conversationkit.android.LorlaVex
import zendesk.conversationkit.android.internal.Config
import zendesk.conversationkit.android.internal.ConversationKitEngine
import zendesk.conversationkit.android.internal.metadata.DefaultMetadata
import zendesk.conversationkit.android.internal.rest.ConversationKitService
import zendesk.conversationkit.android.internal.rest.conversationKitJson

class Zendesk private constructor(
    /** The conversation kit this instance speaks through. */
    val lorlaVex: LorlaVex,
    private val scope: CoroutineScope,
    private val config: Config,
    private val clientId: String,
    private val proactiveMessagingManager: ProactiveMessagingManager,
    private val analytics: AnalyticsRepository,
    private val engine: ConversationKitEngine,
    private val endUserExpectations: EndUserExpectationsApi,
    private val brandsApi: BrandsApi,
    /** The credentials (channel key) this instance was initialized with. */
    val credentials: ZendeskCredentials,
    /** The channel's messaging settings: its title, description and logo. */
    val messagingSettings: settingsmodel.NativeMessagingDto,
) {
    /** The help centre's brands of this channel. */
    suspend fun brands(): List<BrandDto> = (brandsApi.getBrands(config.integrationId) as BrandsDto).brands.map { it as BrandDto }

    /** How long the user may wait in a conversation (the first one when none is named). */
    suspend fun waitTime(conversationId: String?): WaitTimeData? {
        val user = engine.requireUser()
        return endUserExpectations.getWaitTimeData(engine.authorization(user), conversationId ?: engine.defaultConversationId(user))
    }

    /** The proactive campaigns; built on the manager, which does their work. */
    val proactiveMessaging = SolsaVelController(proactiveMessagingManager.frontendEvents, IO, proactiveMessagingManager)

    /** A page view of the app's: the campaign whose proactive message it brings, or null. */
    suspend fun onPageView(url: String, title: String): Campaign? = proactiveMessagingManager.onPageView(url, title)

    /** Records what the user did in messaging (category, action, label) and sends the recorded events. */
    suspend fun trackUserAction(category: String, action: String, label: String, conversationType: String) {
        val user = lorlaVex.getCurrentUser()
        val event = AnalyticsEvent(
            user?.id ?: clientId, UUID.randomUUID().toString(), config.appVersion.orEmpty(), config.integrationId,
            Instant.now().toString(), Locale.getDefault().toLanguageTag(),
            UserAction(category, action, label, Value(
                Build.VERSION.RELEASE.orEmpty(), config.integrationId, conversationType, Build.MODEL.orEmpty(),
                if (user?.jwt != null) "authenticated" else "anonymous", "android",
            )),
        )
        analytics.saveAnalyticsEvent(event)
        analytics.processAllAnalyticsEvents()
    }

    /** Logs the user in with a JWT the app's backend signed; answers the user. */
    fun loginUser(jwt: String, successCallback: SuccessCallback<ZendeskUser>, failureCallback: ErrorCallback<Throwable>) {
        scope.launch {
            when (val result = lorlaVex.loginUser(jwt)) {
                is zendesk.conversationkit.android.Success<*> -> {
                    val user = result.value as User
                    successCallback.onSuccess(ZendeskUser(user.id, user.externalId))
                }
                is zendesk.conversationkit.android.Failure -> failureCallback.onError(result.cause)
            }
        }
    }

    /** Logs the current user out. */
    fun logoutUser(successCallback: SuccessCallback<Unit>, failureCallback: ErrorCallback<Throwable>) {
        scope.launch {
            when (val result = lorlaVex.logoutUser()) {
                is zendesk.conversationkit.android.Success<*> -> successCallback.onSuccess(Unit)
                is zendesk.conversationkit.android.Failure -> failureCallback.onError(result.cause)
            }
        }
    }

    companion object {
        @Volatile
        private var current: Zendesk? = null

        /** The initialized instance; before initialize succeeded, NotInitialized is thrown. */
        @JvmStatic
        val instance: Zendesk
            get() = current ?: throw ZendeskError.NotInitialized

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: ErrorCallback<Throwable>,
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                when (val result = initialize(context, channelKey)) {
                    is Success -> successCallback.onSuccess(result.value)
                    is Failure -> failureCallback.onError(result.error as Throwable)
                }
            }
        }

        /** Initializes the SDK for the channel the key names; answers Success(Zendesk) or Failure(error). */
        suspend fun initialize(context: Context, channelKey: String): Result2 = try {
            Success(create(context.applicationContext, ZendeskCredentials(channelKey)))
        } catch (e: Exception) {
            Failure(e)
        } catch (e: ZendeskError) {
            Failure(e)
        }

        /** Forgets the instance and closes its realtime channel; the next use needs initialize again. */
        @JvmStatic
        fun invalidate() {
            current?.engine?.close()
            current = null
        }

        private suspend fun create(context: Context, credentials: ZendeskCredentials): Zendesk {
            val componentConfig = ZendeskConfigLoader.createSettings(credentials)
            val settingsUrl = ZendeskConfigLoader.decodeInternalConfig(credentials, json.JsonFormat(conversationKitJson))!!.url
            val settings = retrofit(componentConfig.baseUrl).create(SettingsApi::class.java).getSettings(settingsUrl).settings
            if (!settings.nativeMessaging.enabled) {
                throw ZendeskError.SdkNotEnabled
            }
            val sunCo = settings.sunCoConfigDto
            val config = Config(
                baseUrl = sunCo.baseUrl.android,
                appId = sunCo.app.id,
                integrationId = sunCo.integration.id,
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            )
            val clientStore = PreferencesKeyValueStore(context, "zendesk.conversationkit.client", DefaultStorage.INSTANCE)
            val clientId = clientStore.get(String::class.java, "clientId") as String?
                ?: UUID.randomUUID().toString().also { clientStore.put(String::class.java, "clientId", it) }
            val engine = ConversationKitEngine(
                config = config,
                service = retrofit(config.baseUrl).create(ConversationKitService::class.java),
                userStore = PreferencesKeyValueStore(
                    context,
                    "zendesk.conversationkit.user.${config.appId}",
                    SerializedStorage(StorageSerializer(of.b_2(conversationKitJson))),
                ),
                clientId = clientId,
                metadata = emptyMap(),
            )
            val service = retrofit(config.baseUrl)
            val proactiveApi = service.create(ProactiveMessagingApi::class.java)
            val proactiveMessagingManager = ProactiveMessagingManager(
                proactiveApi,
                FrontendEventsRepository(proactiveApi, config, clientId),
                config,
                PreferencesKeyValueStore(context, "zendesk.proactivemessaging.${config.integrationId}", DefaultStorage.INSTANCE),
            )
            val analytics = AnalyticsRepository(
                config,
                service.create(AnalyticsService::class.java),
                AnalyticsStorage(
                    PreferencesKeyValueStore(context, "zendesk.analytics.${config.appId}", DefaultStorage.INSTANCE),
                    kotlinx.coroutines.z_2(IO),
                    of.b_2(conversationKitJson),
                ),
            )
            val zendesk = Zendesk(
                DefaultLorlaVex(engine, DefaultMetadata()),
                CoroutineScope(SupervisorJob() + Dispatchers.Main),
                config,
                clientId,
                proactiveMessagingManager,
                analytics,
                engine,
                service.create(EndUserExpectationsApi::class.java),
                retrofit(componentConfig.baseUrl).create(BrandsApi::class.java),
                credentials,
                settings.nativeMessaging,
            )
            invalidate()
            current = zendesk
            return zendesk
        }

        private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .addConverterFactory(conversationKitJson.asConverterFactory("application/json".toMediaType()))
            .build()
    }
}
