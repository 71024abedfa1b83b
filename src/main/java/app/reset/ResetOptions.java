package app.reset;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Which configuration settings should be deleted when resetting the device
 */
public final class ResetOptions extends
    GeneratedMessageLite<
        ResetOptions, ResetOptions.Builder> implements
    MessageLiteOrBuilder {
  private ResetOptions() {
  }

  /**
   * Field number for the "delete_asset_cache" field.
   */
  public static final int DELETE_ASSET_CACHE_FIELD_NUMBER = 1;
  private boolean deleteAssetCache_;

  /**
   * Field number for the "delete_profiles" field.
   */
  public static final int DELETE_PROFILES_FIELD_NUMBER = 2;
  private boolean deleteProfiles_;

  /**
   * Field number for the "delete_cumulus" field.
   */
  public static final int DELETE_CUMULUS_FIELD_NUMBER = 3;
  private boolean deleteCumulus_;

  /**
   * Field number for the "delete_websocket" field.
   */
  public static final int DELETE_WEBSOCKET_FIELD_NUMBER = 4;
  private boolean deleteWebsocket_;

  /**
   * Field number for the "delete_tcp_server" field.
   */
  public static final int DELETE_TCP_SERVER_FIELD_NUMBER = 5;
  private boolean deleteTcpServer_;

  /**
   * Field number for the "delete_tcp_client" field.
   */
  public static final int DELETE_TCP_CLIENT_FIELD_NUMBER = 6;
  private boolean deleteTcpClient_;

  /**
   * Field number for the "delete_mqtt" field.
   */
  public static final int DELETE_MQTT_FIELD_NUMBER = 7;
  private boolean deleteMqtt_;

  /**
   * Field number for the "delete_network" field.
   */
  public static final int DELETE_NETWORK_FIELD_NUMBER = 8;
  private boolean deleteNetwork_;

  /**
   * Field number for the "delete_fleet" field.
   */
  public static final int DELETE_FLEET_FIELD_NUMBER = 9;
  private boolean deleteFleet_;

  /**
   * Field number for the "delete_certificate_store" field.
   */
  public static final int DELETE_CERTIFICATE_STORE_FIELD_NUMBER = 10;
  private boolean deleteCertificateStore_;

  /**
   * Field number for the "delete_keyring" field.
   */
  public static final int DELETE_KEYRING_FIELD_NUMBER = 11;
  private boolean deleteKeyring_;

  /**
   * Field number for the "delete_log_files" field.
   */
  public static final int DELETE_LOG_FILES_FIELD_NUMBER = 12;
  private boolean deleteLogFiles_;

  /**
   * Field number for the "delete_ssh_keys" field.
   */
  public static final int DELETE_SSH_KEYS_FIELD_NUMBER = 13;
  private boolean deleteSshKeys_;

  /**
   * Field number for the "delete_config" field.
   */
  public static final int DELETE_CONFIG_FIELD_NUMBER = 14;
  private boolean deleteConfig_;

  /**
   * Field number for the "delete_mass_storage" field.
   */
  public static final int DELETE_MASS_STORAGE_FIELD_NUMBER = 15;
  private boolean deleteMassStorage_;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResetOptions();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "deleteAssetCache_",
            "deleteProfiles_",
            "deleteCumulus_",
            "deleteWebsocket_",
            "deleteTcpServer_",
            "deleteTcpClient_",
            "deleteMqtt_",
            "deleteNetwork_",
            "deleteFleet_",
            "deleteCertificateStore_",
            "deleteKeyring_",
            "deleteLogFiles_",
            "deleteSshKeys_",
            "deleteConfig_",
            "deleteMassStorage_",
          };
          String info =
              "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\u0008\u0007\u0009\u0007\n\u0007\u000b\u0007\u000c\u0007\r\u0007\u000e\u0007\u000f\u0007";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ResetOptions> parser = PARSER;
        if (parser == null) {
          synchronized (ResetOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return Byte.valueOf((byte)1);
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ResetOptions DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    DEFAULT_INSTANCE = new ResetOptions();
    GeneratedMessageLite.registerDefaultInstance(
        ResetOptions.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<ResetOptions> PARSER;

  /**
   * <pre>
   * Which configuration settings should be deleted when resetting the device
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ResetOptions, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
