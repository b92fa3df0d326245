/*
 * Converts SettingsDto to and from kotlinx.serialization structures using one eight-element
 * descriptor built once in the static initializer. deserialize reads elements in whatever order
 * the decoder reports them. It records each element's bit in a seen-fields mask and passes that
 * mask to the SettingsDto constructor, which enforces the required elements and nulls the absent
 * optional ones. serialize writes the same indices in ascending order. It skips the three optional
 * nullable elements when they are null, unless the encoder's D check returns true for them.
 * SettingsResponseDtoSerializer reuses the shared instance for its nested element.
 */
package settingsmodel;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import support.KotlinSupport;

public final class SettingsDtoSerializer implements GeneratedSerializer {
    /**
     * The single shared serializer; it is assigned before the descriptor is built because the
     * descriptor constructor takes the serializer as an argument.
     */
    public static final SettingsDtoSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SettingsDtoSerializer settingsDtoSerializer = new SettingsDtoSerializer();
        instance = settingsDtoSerializer;
        // Element indices follow the addElement order below, and the boolean marks an element as
        // optional. The same indices are used by childSerializers, deserialize and serialize, and
        // as the bit positions of the SettingsDto mask.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SettingsDto", settingsDtoSerializer, 8);
        pluginDescriptor.addElement("identifier", false);
        pluginDescriptor.addElement("light_theme", false);
        pluginDescriptor.addElement("dark_theme", false);
        pluginDescriptor.addElement("show_zendesk_logo", true);
        pluginDescriptor.addElement("attachments_enabled", false);
        pluginDescriptor.addElement("native_messaging", false);
        pluginDescriptor.addElement("sunco_config", true);
        pluginDescriptor.addElement("attachment_rules", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entries line up with descriptor indices 0 to 7. Index 0 is nullable but still required.
        // Indices 3, 6 and 7 are both nullable and optional.
        return new KSerializer[]{KotlinSupport.nullable(StringSerializer.INSTANCE), ThemeDtoSerializer.instance, ThemeDtoSerializer.instance, KotlinSupport.nullable(BooleanSerializer.INSTANCE), BooleanSerializer.INSTANCE, NativeMessagingDtoSerializer.instance, KotlinSupport.nullable(SunCoConfigDtoSerializer.instance), KotlinSupport.nullable(AttachmentsRulesDtoSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        boolean decoding = true;
        // Holds element 0, the identifier string.
        String currentKey = null;
        KotlinSupport.checkParameterNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        // Bit i is set once element i has been decoded. For example, reading only elements 0, 1,
        // 2, 4 and 5 gives 1+2+4+16+32 = 55, which is exactly the required mask.
        int seenFields = 0;
        ThemeDto lightTheme = null;
        ThemeDto darkTheme = null;
        Boolean showZendeskLogo = null;
        // Stays false when element 4 never arrives, but the SettingsDto constructor then rejects
        // the mask because bit 16 is required.
        boolean isAttachmentsEnabled = false;
        NativeMessagingDto nativeMessagingDto = null;
        SunCoConfigDto sunCoConfigDto = null;
        AttachmentsRulesDto attachmentsRulesDto = null;
        while (decoding) {
            // A returned -1 ends the loop, and any index above 7 is rejected as an unknown field.
            // Elements may arrive in any order.
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    // Each decode call receives the value read so far, so if a key repeats, the
                    // decoder is handed the earlier result as the old value.
                    currentKey = (String) compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, currentKey);
                    seenFields |= 1;
                    continue;
                case 1:
                    lightTheme = (ThemeDto) compositeDecoder.decodeSerializableElement(desc, 1, ThemeDtoSerializer.instance, lightTheme);
                    seenFields |= 2;
                    continue;
                case 2:
                    darkTheme = (ThemeDto) compositeDecoder.decodeSerializableElement(desc, 2, ThemeDtoSerializer.instance, darkTheme);
                    seenFields |= 4;
                    continue;
                case 3:
                    showZendeskLogo = (Boolean) compositeDecoder.decodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, showZendeskLogo);
                    seenFields |= 8;
                    continue;
                case 4:
                    isAttachmentsEnabled = compositeDecoder.decodeBooleanElement(desc, 4);
                    seenFields |= 16;
                    continue;
                case 5:
                    nativeMessagingDto = (NativeMessagingDto) compositeDecoder.decodeSerializableElement(desc, 5, NativeMessagingDtoSerializer.instance, nativeMessagingDto);
                    seenFields |= 32;
                    continue;
                case 6:
                    sunCoConfigDto = (SunCoConfigDto) compositeDecoder.decodeNullableSerializableElement(desc, 6, SunCoConfigDtoSerializer.instance, sunCoConfigDto);
                    seenFields |= 64;
                    continue;
                case 7:
                    attachmentsRulesDto = (AttachmentsRulesDto) compositeDecoder.decodeNullableSerializableElement(desc, 7, AttachmentsRulesDtoSerializer.INSTANCE, attachmentsRulesDto);
                    seenFields |= 128;
                    continue;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }
        // Closes the structure opened by beginStructure. It runs only when the loop ends normally,
        // not after an unknown-field exception.
        compositeDecoder.endStructure(desc);
        // Missing required elements are caught inside this constructor. For example, a payload
        // without element 5 yields a mask lacking 32, and 23 & 55 = 23 is not 55, so construction
        // fails.
        return new SettingsDto(seenFields, currentKey, lightTheme, darkTheme, showZendeskLogo, isAttachmentsEnabled, nativeMessagingDto, sunCoConfigDto, attachmentsRulesDto);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SettingsDto settingsDto = (SettingsDto) value;
        KotlinSupport.checkParameterNotNull(encoder, "encoder");
        // Both arguments must be non-null before anything is written.
        KotlinSupport.checkParameterNotNull(settingsDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // Required elements 0, 1, 2, 4 and 5 are written unconditionally, and element 0 is written
        // even when it is null.
        compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, settingsDto.identifier);
        compositeEncoder.encodeSerializableElement(desc, 1, ThemeDtoSerializer.instance, settingsDto.lightTheme);
        compositeEncoder.encodeSerializableElement(desc, 2, ThemeDtoSerializer.instance, settingsDto.darkTheme);
        // optional elements are written when defaults are encoded or the value is set
        boolean encodeShowZendeskLogo = compositeEncoder.shouldEncodeElementDefault(desc, 3);
        Boolean showZendeskLogo = settingsDto.showZendeskLogo;
        if (encodeShowZendeskLogo || showZendeskLogo != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, showZendeskLogo);
        }
        compositeEncoder.encodeBooleanElement(desc, 4, settingsDto.isAttachmentsEnabled);
        compositeEncoder.encodeSerializableElement(desc, 5, NativeMessagingDtoSerializer.instance, settingsDto.nativeMessaging);
        // The D check is repeated for each optional element, so elements 6 and 7 follow the same
        // write-or-skip rule as element 3.
        boolean encodeSunCoConfig = compositeEncoder.shouldEncodeElementDefault(desc, 6);
        SunCoConfigDto sunCoConfigDto = settingsDto.sunCoConfigDto;
        if (encodeSunCoConfig || sunCoConfigDto != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 6, SunCoConfigDtoSerializer.instance, sunCoConfigDto);
        }
        boolean encodeAttachmentRules = compositeEncoder.shouldEncodeElementDefault(desc, 7);
        AttachmentsRulesDto attachmentsRulesDto = settingsDto.attachmentRulesDto;
        if (encodeAttachmentRules || attachmentsRulesDto != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 7, AttachmentsRulesDtoSerializer.INSTANCE, attachmentsRulesDto);
        }
        compositeEncoder.endStructure(desc);
    }
}
