/*
 * Converts checkout-session network DTOs into business objects, and maps a 3-D Secure setup DTO
 * into a model. The toBO overloads nest: SdkSettingsDTO maps its SdkSettingsItemDTO, which maps
 * its DynamicSdkSettingsItemDTO, which maps its card-flow DTO, and each level copies its plain
 * fields as they are. A missing nested DTO becomes null in the result instead of being mapped.
 */
package com.valrenix.payments.core.repositories.models;

import com.valrenix.data.model.DynamicSdkEnableCardFlowItemBO;
import com.valrenix.data.model.DynamicSdkSettingsItemBO;
import com.valrenix.data.model.SdkSettingsBO;
import com.valrenix.data.model.SdkSettingsItemBO;
import com.valrenix.payments.network.services.core.models.DynamicSdkEnableCardFlowItemDTO;
import com.valrenix.payments.network.services.core.models.DynamicSdkSettingsItemDTO;
import com.valrenix.payments.network.services.core.models.SdkSettingsDTO;
import com.valrenix.payments.network.services.core.models.SdkSettingsItemDTO;
import com.valrenix.payments.network.services.core.models.ThreeDSecureSetupDTO;

public final class ParamsCheckoutSessionKt {
  /**
   * Copies the three card-flow values in the constructor's order: step-by-step, one-step,
   * enrollment.
   */
  public static final DynamicSdkEnableCardFlowItemBO toBO(DynamicSdkEnableCardFlowItemDTO dto) {
    return new DynamicSdkEnableCardFlowItemBO(dto.getStepByStepFlow(), dto.getOneStepFlow(), dto.getEnrollment());
  }

  public static final DynamicSdkSettingsItemBO toBO(DynamicSdkSettingsItemDTO dto) {
    Boolean enableApmFlow = dto.getEnableApmFlow();
    DynamicSdkEnableCardFlowItemDTO enableCardFlow = dto.getEnableCardFlow();
    // A null card-flow DTO yields a null card flow, so users of the result must check it.
    return new DynamicSdkSettingsItemBO(enableApmFlow, (enableCardFlow != null) ? toBO(enableCardFlow) : null);
  }

  public static final SdkSettingsBO toBO(SdkSettingsDTO dto) {
    SdkSettingsItemDTO sdkSettings = dto.getSdkSettings();
    return new SdkSettingsBO((sdkSettings != null) ? toBO(sdkSettings) : null);
  }

  public static final SdkSettingsItemBO toBO(SdkSettingsItemDTO dto) {
    String c2pWebViewUrl = dto.getC2pWebViewUrl();
    String headlessChallengeUrl = dto.getHeadlessChallengeUrl();
    DynamicSdkSettingsItemDTO dynamicSdk = dto.getDynamicSdk();
    return new SdkSettingsItemBO(c2pWebViewUrl, headlessChallengeUrl, (dynamicSdk != null) ? toBO(dynamicSdk) : null, dto.getOnlyCreditCardType());
  }

  /**
   * Copies the five setup fields one to one; dto itself must not be null, or the first getter call
   * throws.
   */
  public static final ThreeDSecureSetupModel mapModel(ThreeDSecureSetupDTO dto) {
    return new ThreeDSecureSetupModel(dto.getThreeDSecureSetupId(), dto.getCollectUrl(), dto.getToken(), dto.getProviderId(), dto.getTimeout());
  }
}
