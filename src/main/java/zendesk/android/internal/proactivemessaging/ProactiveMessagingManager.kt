/*
 * Runs the integration's proactive campaigns: on each page view the user makes, the first active
 * campaign whose trigger and path conditions match (and whose schedule still allows it) gives
 * its message, which is reported to the service as sent. A campaign scheduled ONCE reaches the
 * user once; which campaigns did is kept in the store.
 */
package zendesk.android.internal.proactivemessaging

import app.solsavel.serialization.BoolValue
import app.solsavel.serialization.Campaign
import app.solsavel.serialization.Condition
import app.solsavel.serialization.ExpressionClass
import app.solsavel.serialization.Path2
import app.storage.KeyValueStore
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonPrimitive
import zendesk.android.internal.frontendevents.FrontendEventsRepository
import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction
import zendesk.android.internal.proactivemessaging.model.ConditionFunction
import zendesk.android.internal.proactivemessaging.model.ExpressionFunction
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget
import zendesk.android.internal.proactivemessaging.model.Frequency
import zendesk.android.internal.proactivemessaging.model.Status
import zendesk.android.internal.proactivemessaging.model.TriggerType
import zendesk.conversationkit.android.internal.Config

class ProactiveMessagingManager(
    private val api: ProactiveMessagingApi,
    val frontendEvents: FrontendEventsRepository,
    private val config: Config,
    private val shownStore: KeyValueStore,
) {
    /** The campaign whose message the user gets for this page view, or null. */
    suspend fun onPageView(url: String, title: String): Campaign? {
        val campaign = api.getCampaigns(config.appId, config.integrationId).firstOrNull { campaign ->
            campaign.status == Status.ACTIVE &&
                campaign.trigger.type == TriggerType.PAGE_VIEW &&
                (campaign.schedule.frequency != Frequency.ONCE || shownStore.get(Boolean::class.javaObjectType, campaign.campaignId) != true) &&
                (campaign.paths as List<*>).any { matches((it as Path2).condition, url, title) }
        } ?: return null
        campaign.trigger.duration?.let { seconds -> delay(seconds * 1000L) }
        shownStore.put(Boolean::class.javaObjectType, campaign.campaignId, true)
        frontendEvents.sendProactiveMessageEvent(campaign.campaignId, campaign.version, ProactiveCampaignAnalyticsAction.SENT)
        return campaign
    }

    private fun matches(condition: Condition, url: String, title: String): Boolean {
        val results = (condition.expressions as List<*>).map { argument ->
            when (argument) {
                is BoolValue -> argument.value
                is ExpressionClass -> matches(argument, url, title)
                else -> false
            }
        }
        return when (condition.function) {
            ConditionFunction.AND -> results.all { it }
            ConditionFunction.OR -> results.any { it }
            else -> false
        }
    }

    private fun matches(expression: ExpressionClass, url: String, title: String): Boolean {
        val target = when (expression.target) {
            ExpressionTarget.PAGE_URL -> url
            ExpressionTarget.PAGE_TITLE -> title
            else -> return false
        }
        val argument = ((expression.args as List<*>).firstOrNull() as? JsonPrimitive)?.content ?: return false
        return when (expression.function) {
            ExpressionFunction.EQUALS -> target == argument
            ExpressionFunction.CONTAINS -> target.contains(argument)
            ExpressionFunction.STARTS_WITH -> target.startsWith(argument)
            else -> false
        }
    }
}
