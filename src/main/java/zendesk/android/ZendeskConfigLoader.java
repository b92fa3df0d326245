/*
 * Turns credentials into a ComponentConfig: decodeInternalConfig Base64-decodes the channel key
 * and parses its UTF-8 text as JSON into a ChannelKeyContent, and createSettings keeps only the
 * scheme and authority of that content's url and pairs them with the OS release. Any decoding
 * failure becomes null, which createSettings turns into an InvalidChannelKey error.
 */
package zendesk.android;

import android.net.Uri;
import android.os.Build;

import codec.Base64Decoding;

import app.component.ComponentConfig;

import helpers.KotlinHelpers;

import kotlin.Unit;

import json.JsonFormat;

import okio.ByteString;

import zendesk.android.internal.ChannelKeyContent;
import zendesk.android.internal.ZendeskError;

public abstract class ZendeskConfigLoader {
    public static final ComponentConfig createSettings(ZendeskCredentials zendeskCredentials) throws ZendeskError.InvalidChannelKey {
        ChannelKeyContent decodeInternalConfig = decodeInternalConfig(zendeskCredentials, KotlinHelpers.createJson(builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        }));
        if (decodeInternalConfig != null) {
            Uri parse = Uri.parse(decodeInternalConfig.url);
            String encodedAuthority = parse.getEncodedAuthority();
            String scheme = parse.getScheme();
            String uri = new Uri.Builder().scheme(scheme).encodedAuthority(encodedAuthority).build().toString();
            KotlinHelpers.checkNotNullExpressionValue(uri, "toString(...)");
            String str = Build.VERSION.RELEASE;
            // A null release becomes an empty string so the config never holds null here.
            if (str == null) {
                str = "";
            }
            return new ComponentConfig(zendeskCredentials, uri, str);
        }
        throw ZendeskError.InvalidChannelKey.INSTANCE;
    }

    public static final ChannelKeyContent decodeInternalConfig(ZendeskCredentials zendeskCredentials, JsonFormat json) {
        KotlinHelpers.checkNotNullParameter(zendeskCredentials, "<this>");
        KotlinHelpers.checkNotNullParameter(json, "json");
        try {
            ByteString unusedInstance = ByteString.EMPTY;
            // The channel key is Base64-encoded JSON
            ByteString decoded = Base64Decoding.decodeBase64(zendeskCredentials.channelKey);
            if (decoded != null) {
                return (ChannelKeyContent) json.decodeFromString(ChannelKeyContent.Companion.serializer(), decoded.utf8());
            }
            // This exception is caught by the handler below, so a key that fails to decode also
            // yields null.
            throw ZendeskError.InvalidChannelKey.INSTANCE;
        } catch (Throwable unused) {
            return null;
        }
    }
}
