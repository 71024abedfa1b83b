/*
 * Stores and loads a tree of profile configuration in SQLite through Room. Each profile row has
 * rules with actions and conditions, activation triggers, firmware update settings, at most one
 * MQTT setting, one photo report setting and one continuous scan configuration. That
 * configuration's filters hold scan conditions, which in turn hold conditions. Single-row writes
 * go through insertion adapters, each in its own transaction, while the relation overloads hand
 * the work to ConfigurationDao inside one enclosing transaction. Reads run one profile query, then
 * a cascade of private loaders that gather parent keys into a map, query each batch with an IN
 * clause, recurse into deeper children and fill the map in place.
 */
package de.valtalor.core.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valtalor.core.model.BuildVariant;
import de.valtalor.core.model.DeploymentOption;
import de.valtalor.core.model.HardwareSoftwareVariant;
import de.valtalor.core.model.InternalFirmware;
import de.valtalor.core.model.SignageVariant;
import de.valtalor.core.model.continuous.ContinuousScanConditionDbEntity;
import de.valtalor.core.model.continuous.ContinuousScanConditionWithRelations;
import de.valtalor.core.model.continuous.ContinuousScanConfigDbEntity;
import de.valtalor.core.model.continuous.ContinuousScanConfigWithRelations;
import de.valtalor.core.model.continuous.ContinuousScanFilterDbEntity;
import de.valtalor.core.model.continuous.ContinuousScanFilterWithRelations;
import de.valtalor.core.model.continuous.ElreliaFeedback;
import de.valtalor.core.model.continuous.NonMatchedBarcodeAction;
import de.valtalor.core.model.continuous.Operator;
import de.valtalor.core.model.continuous.ScanSessionMode;
import de.valtalor.core.model.rule.ActionDbEntity;
import de.valtalor.core.model.rule.ActionType;
import de.valtalor.core.model.rule.ConditionDbEntity;
import de.valtalor.core.model.rule.ConditionType;
import de.valtalor.core.model.rule.FirmwareUpdateConfigDbEntity;
import de.valtalor.core.model.rule.MqttConfigurationDbEntity;
import de.valtalor.core.model.rule.PhotoReportConfigurationDbEntity;
import de.valtalor.core.model.rule.ProfileActivationTriggerDbEntity;
import de.valtalor.core.model.rule.ProfileDbEntity;
import de.valtalor.core.model.rule.ProfileWithRelations;
import de.valtalor.core.model.rule.RuleDbEntity;
import de.valtalor.core.model.rule.RuleWithRelations;
import de.valtalor.core.model.serialbundle.SerialBundle;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ConfigurationDao_Impl extends ConfigurationDao {
  /**
   * Database handle that every adapter, shared statement, query and transaction in this class goes
   * through; all of them are bound to this one instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter below owns one INSERT OR REPLACE statement for one table and binds one
   * entity into it. A row whose key already exists is therefore replaced rather than rejected, so
   * writing the same profile twice leaves one row holding the second write's values.
   */
  private final EntityInsertionAdapter<ProfileDbEntity> __insertionAdapterOfProfileDbEntity;

  private final EntityInsertionAdapter<ProfileActivationTriggerDbEntity> __insertionAdapterOfProfileActivationTriggerDbEntity;

  private final EntityInsertionAdapter<FirmwareUpdateConfigDbEntity> __insertionAdapterOfFirmwareUpdateConfigDbEntity;

  private final EntityInsertionAdapter<MqttConfigurationDbEntity> __insertionAdapterOfMqttConfigurationDbEntity;

  private final EntityInsertionAdapter<PhotoReportConfigurationDbEntity> __insertionAdapterOfPhotoReportConfigurationDbEntity;

  private final EntityInsertionAdapter<RuleDbEntity> __insertionAdapterOfRuleDbEntity;

  private final EntityInsertionAdapter<ConditionDbEntity> __insertionAdapterOfConditionDbEntity;

  private final EntityInsertionAdapter<ActionDbEntity> __insertionAdapterOfActionDbEntity;

  private final EntityInsertionAdapter<ContinuousScanFilterDbEntity> __insertionAdapterOfContinuousScanFilterDbEntity;

  private final EntityInsertionAdapter<ContinuousScanConditionDbEntity> __insertionAdapterOfContinuousScanConditionDbEntity;

  private final EntityInsertionAdapter<ContinuousScanConfigDbEntity> __insertionAdapterOfContinuousScanConfigDbEntity;

  /**
   * Converts the fields that have no direct column type, such as string lists, enums, condition
   * and action types and serial bundles, into column values on write and back again on read. Both
   * directions go through this single instance, which is created here rather than passed in from
   * outside.
   */
  private final Converters __converters = new Converters();

  /**
   * Shared prepared statements for the fixed DELETE and UPDATE queries. Each method acquires one
   * for a single execution and releases it in a finally block, so the compiled statement can be
   * reused by the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearProfiles;

  private final SharedSQLiteStatement __preparedStmtOfClearProConfigProfiles;

  private final SharedSQLiteStatement __preparedStmtOfClearProfileActivationTriggers;

  /**
   * Clears the active flag on every profile. It is kept separate from the statement below so the
   * two steps can be run one after the other.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeactivateActiveProfile;

  private final SharedSQLiteStatement __preparedStmtOfSetActiveProfile;

  /**
   * Builds every adapter and shared statement against the given database up front. None of them
   * touches the database until an insert, clear or flag method uses it, so building the DAO runs
   * no SQL.
   */
  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The Profile adapter writes all 23 columns of one profile. The same column order is read back
    // by name in getProfile, loadAllProfiles and loadActiveProfile.
    this.__insertionAdapterOfProfileDbEntity = new EntityInsertionAdapter<ProfileDbEntity>(__db) {
      @Override
      public String createQuery() {
        // The 23 column names must line up position by position with binding indices 1 to 23 in
        // bind below. Reordering one without the other would write values into the wrong columns
        // without any error, because most columns hold the same storage class.
        return "INSERT OR REPLACE INTO `Profile` (`id`,`isActive`,`revision`,`configurationId`,`configurationTag`,`textInputKeyboardMode`,`keyboardTheme`,`minimizedKeyboardConfig`,`portraitAlphanumericKeyboardVariant`,`landscapeAlphanumericKeyboardVariant`,`portraitNumericKeyboardVariant`,`landscapeNumericKeyboardVariant`,`markConfig`,`supervisorPasswordHash`,`shouldShowMainLauncherIcon`,`webSocketPort`,`qrCodeConfigurationEnabled`,`qrCodeProvisioningEnabled`,`beaconScanningEnabled`,`pairingConfigTimeout`,`pairingConfigScan2PairEnabled`,`pairingConfigProximityEnabled`,`pairingConfigProximityRssi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        // isActive is a primitive boolean, so this column always holds 0 or 1 and the readers turn
        // any non-zero value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getRevision() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRevision());
        }
        if (value.getConfigurationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigurationId());
        }
        if (value.getConfigurationTag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConfigurationTag());
        }
        // The keyboard mode, theme and four keyboard variant values are nullable integers. Each
        // one is stored as NULL or a number and read back with the same null check.
        if (value.getTextInputKeyboardMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTextInputKeyboardMode());
        }
        if (value.getKeyboardTheme() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getKeyboardTheme());
        }
        if (value.getMinimizedKeyboardConfig() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinimizedKeyboardConfig());
        }
        if (value.getPortraitAlphanumericKeyboardVariant() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPortraitAlphanumericKeyboardVariant());
        }
        if (value.getLandscapeAlphanumericKeyboardVariant() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLandscapeAlphanumericKeyboardVariant());
        }
        if (value.getPortraitNumericKeyboardVariant() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPortraitNumericKeyboardVariant());
        }
        if (value.getLandscapeNumericKeyboardVariant() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLandscapeNumericKeyboardVariant());
        }
        // markConfig is the only byte-array field. It is stored as a blob and read back with
        // getBlob, with NULL kept as null.
        if (value.getMarkConfig() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getMarkConfig());
        }
        if (value.getSupervisorPasswordHash() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSupervisorPasswordHash());
        }
        final int _tmp_1;
        // The launcher icon flag and the three flags that follow are primitive booleans, so they
        // can never be NULL in the table and read back as false only when the stored value is 0.
        _tmp_1 = value.getShouldShowMainLauncherIcon() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getWebSocketPort() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWebSocketPort());
        }
        final int _tmp_2;
        _tmp_2 = value.getQrCodeConfigurationEnabled() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getQrCodeProvisioningEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getBeaconScanningEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // The pairing timeout is a primitive long and is bound unconditionally, so the column
        // never receives NULL from this adapter.
        stmt.bindLong(20, value.getPairingConfigTimeout());
        final int _tmp_5;
        _tmp_5 = value.getPairingConfigScan2PairEnabled() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getPairingConfigProximityEnabled() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        // The proximity RSSI is the one nullable pairing value. A missing reading is stored as
        // NULL rather than a sentinel number.
        if (value.getPairingConfigProximityRssi() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPairingConfigProximityRssi());
        }
      }
    };
    // Trigger rows link to a profile through profileId and name a package and class. None of them
    // has children, so the read side loads them in one pass.
    this.__insertionAdapterOfProfileActivationTriggerDbEntity = new EntityInsertionAdapter<ProfileActivationTriggerDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProfileActivationTrigger` (`id`,`profileId`,`packageName`,`className`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileActivationTriggerDbEntity value) {
        // A null trigger id binds NULL for the key column, and the write still goes ahead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassName());
        }
      }
    };
    // Firmware update rows store several enum-like fields through the converters and may be many
    // per profile.
    this.__insertionAdapterOfFirmwareUpdateConfigDbEntity = new EntityInsertionAdapter<FirmwareUpdateConfigDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FirmwareUpdateConfig` (`id`,`profileId`,`firmwareSources`,`deploymentOption`,`firmwareTargetInternalFirmware`,`firmwareTargetUri`,`firmwareTargetUrl`,`firmwareInfoVersion`,`firmwareInfoHwSwVariant`,`firmwareInfoSignageVariant`,`firmwareInfoBuildVariant`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareUpdateConfigDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        final String _tmp;
        // The source list is flattened into one string by the converter. If the converter yields
        // null the column is set to NULL, and the reader passes that null back to the matching
        // converter.
        _tmp = __converters.fromListToString(value.getFirmwareSources());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The deployment option and the three variant fields further down are bound with bindLong
        // directly on the converter's result, with no null branch. They always produce a number in
        // the column, while the internal firmware target just below may map to NULL.
        stmt.bindLong(4, __converters.fromDeploymentOption(value.getDeploymentOption()));
        final Integer _tmp_1;
        // The internal firmware target converts to a nullable Integer, so this field can be absent
        // when a URI or URL target is used instead.
        _tmp_1 = __converters.fromInternalFirmware(value.getFirmwareTargetInternalFirmware());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getFirmwareTargetUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirmwareTargetUri());
        }
        if (value.getFirmwareTargetUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareTargetUrl());
        }
        if (value.getFirmwareInfoVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirmwareInfoVersion());
        }
        stmt.bindLong(9, __converters.fromHardwareSoftwareVariant(value.getFirmwareInfoHwSwVariant()));
        stmt.bindLong(10, __converters.fromSignageVariant(value.getFirmwareInfoSignageVariant()));
        stmt.bindLong(11, __converters.fromBuildVariant(value.getFirmwareInfoBuildVariant()));
      }
    };
    // MQTT rows hold connection settings for one profile. The read side keeps at most one row per
    // profile.
    this.__insertionAdapterOfMqttConfigurationDbEntity = new EntityInsertionAdapter<MqttConfigurationDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MqttConfiguration` (`id`,`profileId`,`protocolSSL`,`domain`,`topicPrefix`,`port`,`username`,`password`,`qos`,`useWebsockets`,`keepAliveInterval`,`connectionTimeOut`,`secureProtocol`,`useSerialNumberAsClientId`,`clientId`,`topicPerEvent`,`topicPerCommand`,`cleanSession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MqttConfigurationDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        // The string settings are nullable and bound as NULL when missing, while qos, keep-alive,
        // timeout and the flags further down are primitives that always get a value.
        if (value.getProtocolSSL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProtocolSSL());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDomain());
        }
        if (value.getTopicPrefix() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopicPrefix());
        }
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPort());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        // qos, keepAliveInterval and connectionTimeOut are primitive ints bound as they are, so
        // the column cannot hold NULL for them; a zero is stored as 0.
        stmt.bindLong(9, value.getQos());
        final int _tmp;
        // The websocket, secure protocol, serial-number client id, per-event topic, per-command
        // topic and clean session flags are all stored as 0 or 1.
        _tmp = value.getUseWebsockets() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getKeepAliveInterval());
        stmt.bindLong(12, value.getConnectionTimeOut());
        final int _tmp_1;
        _tmp_1 = value.getSecureProtocol() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUseSerialNumberAsClientId() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // clientId stays nullable, so a profile that relies on the serial number flag can leave it
        // NULL.
        if (value.getClientId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getClientId());
        }
        final int _tmp_3;
        _tmp_3 = value.getTopicPerEvent() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getTopicPerCommand() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getCleanSession() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
      }
    };
    // Photo report rows carry three primitive ints after the two keys. The reader expects at most
    // one row per profile.
    this.__insertionAdapterOfPhotoReportConfigurationDbEntity = new EntityInsertionAdapter<PhotoReportConfigurationDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PhotoReportConfiguration` (`id`,`profileId`,`jpegQuality`,`resolution`,`captureTimeout`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoReportConfigurationDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        // jpegQuality, resolution and captureTimeout are primitives and are bound without a null
        // branch.
        stmt.bindLong(3, value.getJpegQuality());
        stmt.bindLong(4, value.getResolution());
        stmt.bindLong(5, value.getCaptureTimeout());
      }
    };
    // Rule rows carry only an id, their profile and a name. Their actions and conditions live in
    // separate tables keyed by ruleId.
    this.__insertionAdapterOfRuleDbEntity = new EntityInsertionAdapter<RuleDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Rule` (`id`,`profileId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleDbEntity value) {
        // A null rule id binds NULL here. insertRule below returns the rowid SQLite reports for
        // the row it inserted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // A condition row has two optional parents: ruleId for conditions of a rule, and
    // continuousScanConditionId for conditions of a scan condition. The read side looks conditions
    // up by each column in a separate loader.
    this.__insertionAdapterOfConditionDbEntity = new EntityInsertionAdapter<ConditionDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Condition` (`id`,`ruleId`,`continuousScanConditionId`,`type`,`bundledData`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConditionDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRuleId());
        }
        if (value.getContinuousScanConditionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getContinuousScanConditionId());
        }
        final Integer _tmp;
        // The condition type is turned into a nullable Integer, so an absent type is stored as
        // NULL instead of a made-up number.
        _tmp = __converters.conditionTypeToInt(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final String _tmp_1;
        // The bundled data is serialised into one string column. A null result stores NULL, and
        // the reader gives the stored text or null back to the converter.
        _tmp_1 = __converters.serialBundleToString(value.getBundledData());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Action rows hang off a rule through ruleId and carry a type and a serialised bundle, like
    // conditions but without a second parent.
    this.__insertionAdapterOfActionDbEntity = new EntityInsertionAdapter<ActionDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Action` (`id`,`ruleId`,`type`,`bundledData`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRuleId());
        }
        final Integer _tmp;
        // The action type converter yields a nullable Integer, so an action without a type stores
        // NULL in the type column.
        _tmp = __converters.actionTypeToInt(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.serialBundleToString(value.getBundledData());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    // A filter row can point at a scan configuration through three nullable columns:
    // continuousScanConfigId, elreliaExceptionIgnoreAllExceptId and
    // elreliaExceptionPassAllExceptId. The operator is always bound as a number.
    this.__insertionAdapterOfContinuousScanFilterDbEntity = new EntityInsertionAdapter<ContinuousScanFilterDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContinuousScanFilter` (`id`,`continuousScanConfigId`,`elreliaExceptionIgnoreAllExceptId`,`elreliaExceptionPassAllExceptId`,`operator`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContinuousScanFilterDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getContinuousScanConfigId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getContinuousScanConfigId());
        }
        if (value.getElreliaExceptionIgnoreAllExceptId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getElreliaExceptionIgnoreAllExceptId());
        }
        if (value.getElreliaExceptionPassAllExceptId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getElreliaExceptionPassAllExceptId());
        }
        // The operator goes through the converter and is bound with no null branch, so every
        // filter row holds an operator value.
        stmt.bindLong(5, __converters.fromOperator(value.getOperator()));
      }
    };
    // Scan condition rows belong to a filter through filterId. Their own conditions are stored in
    // the Condition table under continuousScanConditionId.
    this.__insertionAdapterOfContinuousScanConditionDbEntity = new EntityInsertionAdapter<ContinuousScanConditionDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContinuousScanCondition` (`id`,`filterId`,`operator`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContinuousScanConditionDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFilterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFilterId());
        }
        // The operator is stored as a number here, the same way as for filters, and read back
        // through the same converter.
        stmt.bindLong(3, __converters.fromOperator(value.getOperator()));
      }
    };
    // Scan configuration rows belong to a profile through profileId. The reader keeps at most one
    // of them per profile.
    this.__insertionAdapterOfContinuousScanConfigDbEntity = new EntityInsertionAdapter<ContinuousScanConfigDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContinuousScanConfig` (`id`,`profileId`,`isEnabled`,`scanSessionMode`,`deduplication`,`nonMatchedBarcodeAction`,`barcodesGroupingEnabled`,`barcodesGroupingSeparator`,`suffixGlobalSuffix`,`outputDelay`,`positiveFeedback`,`isNegativeFeedbackEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContinuousScanConfigDbEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        final Integer _tmp;
        // isEnabled is a nullable Boolean and so has three states: null binds NULL, true binds 1
        // and false binds 0. The reader restores all three, which lets unset stay apart from off.
        if (value.isEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // The scan session mode is bound straight from the converter and so always holds a number.
        stmt.bindLong(4, __converters.fromScanSessionMode(value.getScanSessionMode()));
        final Integer _tmp_1;
        // Deduplication and grouping use the same three-state Boolean pattern as isEnabled.
        if (value.getDeduplication() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeduplication() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, __converters.fromNonMatchedBarcodeAction(value.getNonMatchedBarcodeAction()));
        final Integer _tmp_2;
        if (value.getBarcodesGroupingEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getBarcodesGroupingEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getBarcodesGroupingSeparator() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBarcodesGroupingSeparator());
        }
        if (value.getSuffixGlobalSuffix() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSuffixGlobalSuffix());
        }
        // outputDelay is nullable, so no delay configured is stored as NULL rather than 0.
        if (value.getOutputDelay() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOutputDelay());
        }
        // Positive feedback is an enum stored as a number through the converter. The negative
        // feedback flag after it is a primitive boolean that is always 0 or 1.
        stmt.bindLong(11, __converters.fromElreliaFeedback(value.getPositiveFeedback()));
        final int _tmp_3;
        _tmp_3 = value.isNegativeFeedbackEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    // Removes every profile row, whatever its revision or active flag.
    this.__preparedStmtOfClearProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
    // Removes only profiles whose revision is set. With rows revised 3, NULL and 7, the rows with
    // revisions 3 and 7 are deleted and the row with a NULL revision stays.
    this.__preparedStmtOfClearProConfigProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile WHERE Profile.revision IS NOT NULL";
        return _query;
      }
    };
    // Removes every activation trigger row for all profiles at once.
    this.__preparedStmtOfClearProfileActivationTriggers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProfileActivationTrigger";
        return _query;
      }
    };
    // After this runs no row has isActive = 1; rows already at 0 are left untouched.
    this.__preparedStmtOfDeactivateActiveProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Profile SET isActive = 0 WHERE Profile.isActive = 1";
        return _query;
      }
    };
    // Sets the flag only on rows whose id equals the bound value and leaves other rows alone, so
    // two rows can be active at once unless deactivateActiveProfile ran first.
    this.__preparedStmtOfSetActiveProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Profile SET isActive = 1 WHERE Profile.id = ?";
        return _query;
      }
    };
  }

  /**
   * Each single-row insert opens its own transaction. If an outer transaction is already open on
   * the same thread, Android nests this one inside it, and the row is committed only when that
   * outer transaction ends successfully.
   */
  @Override
  protected void insertProfile(final ProfileDbEntity profile) {
    // Room's guard against running this blocking call inside a suspending transaction. It runs
    // before any transaction is opened, so a failed check leaves nothing to roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileDbEntity.insert(profile);
      // Marking success before endTransaction is what lets the write commit. If insert throws,
      // this line is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both the success path and
      // the exception path.
      __db.endTransaction();
    }
  }

  /**
   * Same single-row transaction pattern as insertProfile, for one activation trigger.
   */
  @Override
  protected void insertProfileActivationTrigger(final ProfileActivationTriggerDbEntity profileActivationTrigger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileActivationTriggerDbEntity.insert(profileActivationTrigger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-row transaction pattern, for one firmware update configuration.
   */
  @Override
  protected void insertFirmwareUpdateConfig(final FirmwareUpdateConfigDbEntity firmwareUpdateConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFirmwareUpdateConfigDbEntity.insert(firmwareUpdateConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-row transaction pattern, for one MQTT configuration.
   */
  @Override
  protected void insertMqttConfig(final MqttConfigurationDbEntity mqttConfigurationDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMqttConfigurationDbEntity.insert(mqttConfigurationDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-row transaction pattern, for one photo report configuration.
   */
  @Override
  protected void insertPhotoReportConfiguration(final PhotoReportConfigurationDbEntity photoReportConfiguration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoReportConfigurationDbEntity.insert(photoReportConfiguration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the void inserts, this returns the rowid SQLite reports for the inserted rule, taken
   * from insertAndReturnId inside the transaction.
   */
  @Override
  protected long insertRule(final RuleDbEntity rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRuleDbEntity.insertAndReturnId(rule);
      __db.setTransactionSuccessful();
      // The value is returned from inside try, but endTransaction in finally still runs before the
      // caller receives it, so the id belongs to a row that has already been committed, or merged
      // into an outer transaction.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-row transaction pattern, for one rule or scan condition condition row.
   */
  @Override
  protected void insertCondition(final ConditionDbEntity condition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConditionDbEntity.insert(condition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-row transaction pattern, for one action row.
   */
  @Override
  protected void insertAction(final ActionDbEntity action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionDbEntity.insert(action);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the inserted filter's rowid, in the same way as insertRule.
   */
  @Override
  protected long insertContinuousScanFilter(final ContinuousScanFilterDbEntity filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfContinuousScanFilterDbEntity.insertAndReturnId(filter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the inserted scan condition's rowid, in the same way as insertRule.
   */
  @Override
  protected long insertContinuousScanCondition(final ContinuousScanConditionDbEntity condition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfContinuousScanConditionDbEntity.insertAndReturnId(condition);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the inserted scan configuration's rowid, in the same way as insertRule.
   */
  @Override
  protected long insertContinuousScanConfig(final ContinuousScanConfigDbEntity config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfContinuousScanConfigDbEntity.insertAndReturnId(config);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction opens and released in finally after
   * endTransaction, so it goes back for reuse even when the delete throws.
   */
  @Override
  public void clearProfiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearProfiles.release(_stmt);
    }
  }

  /**
   * Same acquire, execute and release pattern as clearProfiles, using the revision-filtered
   * delete.
   */
  @Override
  public void clearProConfigProfiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProConfigProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearProConfigProfiles.release(_stmt);
    }
  }

  /**
   * Same pattern, clearing the whole trigger table.
   */
  @Override
  public void clearProfileActivationTriggers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProfileActivationTriggers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearProfileActivationTriggers.release(_stmt);
    }
  }

  /**
   * Same pattern, resetting every active flag to 0.
   */
  @Override
  protected void deactivateActiveProfile() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivateActiveProfile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeactivateActiveProfile.release(_stmt);
    }
  }

  /**
   * Binds the id before the transaction opens. A null id binds NULL, and because = NULL is never
   * true in SQL, no row is updated in that case.
   */
  @Override
  protected void setActiveProfile(final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveProfile.acquire();
    int _argIndex = 1;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetActiveProfile.release(_stmt);
    }
  }

  /**
   * Returns null in two cases: when no row is active, and when the first active row's id is NULL.
   * With several active rows, the row LIMIT 1 picks depends on SQLite's row order, because the
   * query has no ORDER BY.
   */
  @Override
  public String getActiveProfileId() {
    final String _sql = "SELECT Profile.id FROM Profile WHERE Profile.isActive = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The copy flag is false here, as it is for every query in this class whose cursor is walked
    // only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen on the
      // normal return and when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one profile with all of its relations by id, or returns null if no row matches. The
   * profile row is read first, then every relation is loaded by the private loaders. For profile
   * p1 with rules r1 and r2, the rule map starts as {p1: []} and ends as {p1: [r1, r2]} before the
   * result is built.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  @Override
  public ProfileWithRelations getProfile(final String profileId) {
    final String _sql = "SELECT * FROM Profile WHERE Profile.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so getProfile(null) returns null.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // The copy flag is true here, as it is for every query in this class whose cursor is walked
    // twice with nested queries between the two passes.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Positions are looked up by name because the query uses SELECT *, so column order is not
      // fixed by this code. A missing column makes getColumnIndexOrThrow throw before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationId");
      final int _cursorIndexOfConfigurationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationTag");
      final int _cursorIndexOfTextInputKeyboardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "textInputKeyboardMode");
      final int _cursorIndexOfKeyboardTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardTheme");
      final int _cursorIndexOfMinimizedKeyboardConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "minimizedKeyboardConfig");
      final int _cursorIndexOfPortraitAlphanumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitAlphanumericKeyboardVariant");
      final int _cursorIndexOfLandscapeAlphanumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeAlphanumericKeyboardVariant");
      final int _cursorIndexOfPortraitNumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitNumericKeyboardVariant");
      final int _cursorIndexOfLandscapeNumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeNumericKeyboardVariant");
      final int _cursorIndexOfMarkConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "markConfig");
      final int _cursorIndexOfSupervisorPasswordHash = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorPasswordHash");
      final int _cursorIndexOfShouldShowMainLauncherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowMainLauncherIcon");
      final int _cursorIndexOfWebSocketPort = CursorUtil.getColumnIndexOrThrow(_cursor, "webSocketPort");
      final int _cursorIndexOfQrCodeConfigurationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeConfigurationEnabled");
      final int _cursorIndexOfQrCodeProvisioningEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeProvisioningEnabled");
      final int _cursorIndexOfBeaconScanningEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconScanningEnabled");
      final int _cursorIndexOfPairingConfigTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigTimeout");
      final int _cursorIndexOfPairingConfigScan2PairEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigScan2PairEnabled");
      final int _cursorIndexOfPairingConfigProximityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigProximityEnabled");
      final int _cursorIndexOfPairingConfigProximityRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigProximityRssi");
      // One map per relation, keyed by profile id. List relations start with an empty list and
      // single-value relations start with a null placeholder. The key set tells each loader which
      // parents to query, and the values are where the loader puts what it finds.
      final ArrayMap<String, ArrayList<RuleWithRelations>> _collectionRules = new ArrayMap<String, ArrayList<RuleWithRelations>>();
      final ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>> _collectionProfileActivationTriggers = new ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>>();
      final ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>> _collectionFirmwareUpdateConfig = new ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>>();
      final ArrayMap<String, ContinuousScanConfigWithRelations> _collectionContinuousScanConfig = new ArrayMap<String, ContinuousScanConfigWithRelations>();
      final ArrayMap<String, MqttConfigurationDbEntity> _collectionMqttConfiguration = new ArrayMap<String, MqttConfigurationDbEntity>();
      final ArrayMap<String, PhotoReportConfigurationDbEntity> _collectionPhotoReportConfiguration = new ArrayMap<String, PhotoReportConfigurationDbEntity>();
      // First pass: registers each profile id in every map before any relation query runs, so each
      // loader makes one query per batch instead of one per profile.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<RuleWithRelations> _tmpRulesCollection = _collectionRules.get(_tmpKey);
        // Get-or-create means a repeated id shares one list rather than replacing it.
        if (_tmpRulesCollection == null) {
          _tmpRulesCollection = new ArrayList<RuleWithRelations>();
          _collectionRules.put(_tmpKey, _tmpRulesCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        ArrayList<ProfileActivationTriggerDbEntity> _tmpProfileActivationTriggersCollection = _collectionProfileActivationTriggers.get(_tmpKey_1);
        if (_tmpProfileActivationTriggersCollection == null) {
          _tmpProfileActivationTriggersCollection = new ArrayList<ProfileActivationTriggerDbEntity>();
          _collectionProfileActivationTriggers.put(_tmpKey_1, _tmpProfileActivationTriggersCollection);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
        ArrayList<FirmwareUpdateConfigDbEntity> _tmpFirmwareUpdateConfigCollection = _collectionFirmwareUpdateConfig.get(_tmpKey_2);
        if (_tmpFirmwareUpdateConfigCollection == null) {
          _tmpFirmwareUpdateConfigCollection = new ArrayList<FirmwareUpdateConfigDbEntity>();
          _collectionFirmwareUpdateConfig.put(_tmpKey_2, _tmpFirmwareUpdateConfigCollection);
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
        // A null placeholder marks the key as wanted. The single-value loaders test for the key,
        // not the value, and replace the placeholder when they find a row.
        _collectionContinuousScanConfig.put(_tmpKey_3, null);
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
        _collectionMqttConfiguration.put(_tmpKey_4, null);
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
        _collectionPhotoReportConfiguration.put(_tmpKey_5, null);
      }
      // Rewinds to before the first row so the later moveToFirst and moveToNext calls start again
      // from the top after the first pass left the cursor past the end.
      _cursor.moveToPosition(-1);
      // Each loader fills its own map in place and the loaders do not depend on one another. All
      // of them must finish before the result is built, because the lists and placeholders read
      // below are only filled at that point.
      __fetchRelationshipRuleAsdeValtalorCoreModelRuleRuleWithRelations(_collectionRules);
      __fetchRelationshipProfileActivationTriggerAsdeValtalorCoreModelRuleProfileActivationTriggerDbEntity(_collectionProfileActivationTriggers);
      __fetchRelationshipFirmwareUpdateConfigAsdeValtalorCoreModelRuleFirmwareUpdateConfigDbEntity(_collectionFirmwareUpdateConfig);
      __fetchRelationshipContinuousScanConfigAsdeValtalorCoreModelContinuousContinuousScanConfigWithRelations(_collectionContinuousScanConfig);
      __fetchRelationshipMqttConfigurationAsdeValtalorCoreModelRuleMqttConfigurationDbEntity(_collectionMqttConfiguration);
      __fetchRelationshipPhotoReportConfigurationAsdeValtalorCoreModelRulePhotoReportConfigurationDbEntity(_collectionPhotoReportConfiguration);
      final ProfileWithRelations _result;
      // Only the first row becomes the result. Relations for any further rows with the same id
      // were fetched but are not used, and an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final ProfileDbEntity _tmpProfileDbEntity;
        final String _tmpId;
        // Each nullable column is checked with isNull before reading, so a NULL becomes a Java
        // null rather than a default number or empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        // The flag is read as an int and any non-zero value counts as true, matching the 0 or 1
        // written by the adapter.
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpConfigurationId;
        if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
          _tmpConfigurationId = null;
        } else {
          _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId);
        }
        final String _tmpConfigurationTag;
        if (_cursor.isNull(_cursorIndexOfConfigurationTag)) {
          _tmpConfigurationTag = null;
        } else {
          _tmpConfigurationTag = _cursor.getString(_cursorIndexOfConfigurationTag);
        }
        final Integer _tmpTextInputKeyboardMode;
        if (_cursor.isNull(_cursorIndexOfTextInputKeyboardMode)) {
          _tmpTextInputKeyboardMode = null;
        } else {
          _tmpTextInputKeyboardMode = _cursor.getInt(_cursorIndexOfTextInputKeyboardMode);
        }
        final Integer _tmpKeyboardTheme;
        if (_cursor.isNull(_cursorIndexOfKeyboardTheme)) {
          _tmpKeyboardTheme = null;
        } else {
          _tmpKeyboardTheme = _cursor.getInt(_cursorIndexOfKeyboardTheme);
        }
        final String _tmpMinimizedKeyboardConfig;
        if (_cursor.isNull(_cursorIndexOfMinimizedKeyboardConfig)) {
          _tmpMinimizedKeyboardConfig = null;
        } else {
          _tmpMinimizedKeyboardConfig = _cursor.getString(_cursorIndexOfMinimizedKeyboardConfig);
        }
        final Integer _tmpPortraitAlphanumericKeyboardVariant;
        if (_cursor.isNull(_cursorIndexOfPortraitAlphanumericKeyboardVariant)) {
          _tmpPortraitAlphanumericKeyboardVariant = null;
        } else {
          _tmpPortraitAlphanumericKeyboardVariant = _cursor.getInt(_cursorIndexOfPortraitAlphanumericKeyboardVariant);
        }
        final Integer _tmpLandscapeAlphanumericKeyboardVariant;
        if (_cursor.isNull(_cursorIndexOfLandscapeAlphanumericKeyboardVariant)) {
          _tmpLandscapeAlphanumericKeyboardVariant = null;
        } else {
          _tmpLandscapeAlphanumericKeyboardVariant = _cursor.getInt(_cursorIndexOfLandscapeAlphanumericKeyboardVariant);
        }
        final Integer _tmpPortraitNumericKeyboardVariant;
        if (_cursor.isNull(_cursorIndexOfPortraitNumericKeyboardVariant)) {
          _tmpPortraitNumericKeyboardVariant = null;
        } else {
          _tmpPortraitNumericKeyboardVariant = _cursor.getInt(_cursorIndexOfPortraitNumericKeyboardVariant);
        }
        final Integer _tmpLandscapeNumericKeyboardVariant;
        if (_cursor.isNull(_cursorIndexOfLandscapeNumericKeyboardVariant)) {
          _tmpLandscapeNumericKeyboardVariant = null;
        } else {
          _tmpLandscapeNumericKeyboardVariant = _cursor.getInt(_cursorIndexOfLandscapeNumericKeyboardVariant);
        }
        // The blob is read with getBlob, and a NULL column leaves markConfig null.
        final byte[] _tmpMarkConfig;
        if (_cursor.isNull(_cursorIndexOfMarkConfig)) {
          _tmpMarkConfig = null;
        } else {
          _tmpMarkConfig = _cursor.getBlob(_cursorIndexOfMarkConfig);
        }
        final String _tmpSupervisorPasswordHash;
        if (_cursor.isNull(_cursorIndexOfSupervisorPasswordHash)) {
          _tmpSupervisorPasswordHash = null;
        } else {
          _tmpSupervisorPasswordHash = _cursor.getString(_cursorIndexOfSupervisorPasswordHash);
        }
        final boolean _tmpShouldShowMainLauncherIcon;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldShowMainLauncherIcon);
        _tmpShouldShowMainLauncherIcon = _tmp_1 != 0;
        final Integer _tmpWebSocketPort;
        if (_cursor.isNull(_cursorIndexOfWebSocketPort)) {
          _tmpWebSocketPort = null;
        } else {
          _tmpWebSocketPort = _cursor.getInt(_cursorIndexOfWebSocketPort);
        }
        final boolean _tmpQrCodeConfigurationEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfQrCodeConfigurationEnabled);
        _tmpQrCodeConfigurationEnabled = _tmp_2 != 0;
        final boolean _tmpQrCodeProvisioningEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfQrCodeProvisioningEnabled);
        _tmpQrCodeProvisioningEnabled = _tmp_3 != 0;
        final boolean _tmpBeaconScanningEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBeaconScanningEnabled);
        _tmpBeaconScanningEnabled = _tmp_4 != 0;
        final long _tmpPairingConfigTimeout;
        // The timeout is a primitive and is read with getLong and no null check, matching the
        // adapter, which always binds it.
        _tmpPairingConfigTimeout = _cursor.getLong(_cursorIndexOfPairingConfigTimeout);
        final boolean _tmpPairingConfigScan2PairEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPairingConfigScan2PairEnabled);
        _tmpPairingConfigScan2PairEnabled = _tmp_5 != 0;
        final boolean _tmpPairingConfigProximityEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPairingConfigProximityEnabled);
        _tmpPairingConfigProximityEnabled = _tmp_6 != 0;
        final Integer _tmpPairingConfigProximityRssi;
        if (_cursor.isNull(_cursorIndexOfPairingConfigProximityRssi)) {
          _tmpPairingConfigProximityRssi = null;
        } else {
          _tmpPairingConfigProximityRssi = _cursor.getInt(_cursorIndexOfPairingConfigProximityRssi);
        }
        // Constructor arguments follow the same order as the columns above. Adding a column means
        // updating the adapter, all three profile readers and this call together.
        _tmpProfileDbEntity = new ProfileDbEntity(_tmpId,_tmpIsActive,_tmpRevision,_tmpConfigurationId,_tmpConfigurationTag,_tmpTextInputKeyboardMode,_tmpKeyboardTheme,_tmpMinimizedKeyboardConfig,_tmpPortraitAlphanumericKeyboardVariant,_tmpLandscapeAlphanumericKeyboardVariant,_tmpPortraitNumericKeyboardVariant,_tmpLandscapeNumericKeyboardVariant,_tmpMarkConfig,_tmpSupervisorPasswordHash,_tmpShouldShowMainLauncherIcon,_tmpWebSocketPort,_tmpQrCodeConfigurationEnabled,_tmpQrCodeProvisioningEnabled,_tmpBeaconScanningEnabled,_tmpPairingConfigTimeout,_tmpPairingConfigScan2PairEnabled,_tmpPairingConfigProximityEnabled,_tmpPairingConfigProximityRssi);
        // If the map has no entry for the id an empty list is used, so the result never carries a
        // null rules, triggers or firmware list.
        ArrayList<RuleWithRelations> _tmpRulesCollection_1 = _collectionRules.get(_cursor.getString(_cursorIndexOfId));
        if (_tmpRulesCollection_1 == null) {
          _tmpRulesCollection_1 = new ArrayList<RuleWithRelations>();
        }
        ArrayList<ProfileActivationTriggerDbEntity> _tmpProfileActivationTriggersCollection_1 = _collectionProfileActivationTriggers.get(_cursor.getString(_cursorIndexOfId));
        if (_tmpProfileActivationTriggersCollection_1 == null) {
          _tmpProfileActivationTriggersCollection_1 = new ArrayList<ProfileActivationTriggerDbEntity>();
        }
        ArrayList<FirmwareUpdateConfigDbEntity> _tmpFirmwareUpdateConfigCollection_1 = _collectionFirmwareUpdateConfig.get(_cursor.getString(_cursorIndexOfId));
        if (_tmpFirmwareUpdateConfigCollection_1 == null) {
          _tmpFirmwareUpdateConfigCollection_1 = new ArrayList<FirmwareUpdateConfigDbEntity>();
        }
        // These three stay null when their loader found no matching row, because only the
        // placeholder was ever stored for them.
        ContinuousScanConfigWithRelations _tmpContinuousScanConfigCollection_1 = _collectionContinuousScanConfig.get(_cursor.getString(_cursorIndexOfId));
        MqttConfigurationDbEntity _tmpMqttConfigurationCollection_1 = _collectionMqttConfiguration.get(_cursor.getString(_cursorIndexOfId));
        PhotoReportConfigurationDbEntity _tmpPhotoReportConfigurationCollection_1 = _collectionPhotoReportConfiguration.get(_cursor.getString(_cursorIndexOfId));
        _result = new ProfileWithRelations(_tmpProfileDbEntity,_tmpRulesCollection_1,_tmpProfileActivationTriggersCollection_1,_tmpFirmwareUpdateConfigCollection_1,_tmpContinuousScanConfigCollection_1,_tmpMqttConfigurationCollection_1,_tmpPhotoReportConfigurationCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every profile with its relations as an array and runs the query again each time any
   * listed table changes.
   */
  @Override
  public Flowable<ProfileWithRelations[]> loadAllProfiles() {
    final String _sql = "SELECT * FROM Profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list has to name every table read by this query and the nested loaders. All eleven
    // are listed; a relation table left out would not cause a fresh emission when only its rows
    // change.
    return RxRoom.createFlowable(__db, new String[]{"Action","Condition","Rule","ProfileActivationTrigger","FirmwareUpdateConfig","ContinuousScanCondition","ContinuousScanFilter","ContinuousScanConfig","MqttConfiguration","PhotoReportConfiguration","Profile"}, new Callable<ProfileWithRelations[]>() {
      @Override
      public ProfileWithRelations[] call() throws Exception {
        // Each emission runs a new cursor over the same pooled statement, which was acquired once
        // when the Flowable was built.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationId");
          final int _cursorIndexOfConfigurationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationTag");
          final int _cursorIndexOfTextInputKeyboardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "textInputKeyboardMode");
          final int _cursorIndexOfKeyboardTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardTheme");
          final int _cursorIndexOfMinimizedKeyboardConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "minimizedKeyboardConfig");
          final int _cursorIndexOfPortraitAlphanumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitAlphanumericKeyboardVariant");
          final int _cursorIndexOfLandscapeAlphanumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeAlphanumericKeyboardVariant");
          final int _cursorIndexOfPortraitNumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitNumericKeyboardVariant");
          final int _cursorIndexOfLandscapeNumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeNumericKeyboardVariant");
          final int _cursorIndexOfMarkConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "markConfig");
          final int _cursorIndexOfSupervisorPasswordHash = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorPasswordHash");
          final int _cursorIndexOfShouldShowMainLauncherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowMainLauncherIcon");
          final int _cursorIndexOfWebSocketPort = CursorUtil.getColumnIndexOrThrow(_cursor, "webSocketPort");
          final int _cursorIndexOfQrCodeConfigurationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeConfigurationEnabled");
          final int _cursorIndexOfQrCodeProvisioningEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeProvisioningEnabled");
          final int _cursorIndexOfBeaconScanningEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconScanningEnabled");
          final int _cursorIndexOfPairingConfigTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigTimeout");
          final int _cursorIndexOfPairingConfigScan2PairEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigScan2PairEnabled");
          final int _cursorIndexOfPairingConfigProximityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigProximityEnabled");
          final int _cursorIndexOfPairingConfigProximityRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigProximityRssi");
          final ArrayMap<String, ArrayList<RuleWithRelations>> _collectionRules = new ArrayMap<String, ArrayList<RuleWithRelations>>();
          final ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>> _collectionProfileActivationTriggers = new ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>>();
          final ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>> _collectionFirmwareUpdateConfig = new ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>>();
          final ArrayMap<String, ContinuousScanConfigWithRelations> _collectionContinuousScanConfig = new ArrayMap<String, ContinuousScanConfigWithRelations>();
          final ArrayMap<String, MqttConfigurationDbEntity> _collectionMqttConfiguration = new ArrayMap<String, MqttConfigurationDbEntity>();
          final ArrayMap<String, PhotoReportConfigurationDbEntity> _collectionPhotoReportConfiguration = new ArrayMap<String, PhotoReportConfigurationDbEntity>();
          // First pass: the same key registration as getProfile, but across all profile rows.
          // Every profile's relations are then loaded in one query per batch rather than one query
          // per profile.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<RuleWithRelations> _tmpRulesCollection = _collectionRules.get(_tmpKey);
            if (_tmpRulesCollection == null) {
              _tmpRulesCollection = new ArrayList<RuleWithRelations>();
              _collectionRules.put(_tmpKey, _tmpRulesCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProfileActivationTriggerDbEntity> _tmpProfileActivationTriggersCollection = _collectionProfileActivationTriggers.get(_tmpKey_1);
            if (_tmpProfileActivationTriggersCollection == null) {
              _tmpProfileActivationTriggersCollection = new ArrayList<ProfileActivationTriggerDbEntity>();
              _collectionProfileActivationTriggers.put(_tmpKey_1, _tmpProfileActivationTriggersCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<FirmwareUpdateConfigDbEntity> _tmpFirmwareUpdateConfigCollection = _collectionFirmwareUpdateConfig.get(_tmpKey_2);
            if (_tmpFirmwareUpdateConfigCollection == null) {
              _tmpFirmwareUpdateConfigCollection = new ArrayList<FirmwareUpdateConfigDbEntity>();
              _collectionFirmwareUpdateConfig.put(_tmpKey_2, _tmpFirmwareUpdateConfigCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _collectionContinuousScanConfig.put(_tmpKey_3, null);
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            _collectionMqttConfiguration.put(_tmpKey_4, null);
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _collectionPhotoReportConfiguration.put(_tmpKey_5, null);
          }
          // Rewinds so the building loop below starts again at the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipRuleAsdeValtalorCoreModelRuleRuleWithRelations(_collectionRules);
          __fetchRelationshipProfileActivationTriggerAsdeValtalorCoreModelRuleProfileActivationTriggerDbEntity(_collectionProfileActivationTriggers);
          __fetchRelationshipFirmwareUpdateConfigAsdeValtalorCoreModelRuleFirmwareUpdateConfigDbEntity(_collectionFirmwareUpdateConfig);
          __fetchRelationshipContinuousScanConfigAsdeValtalorCoreModelContinuousContinuousScanConfigWithRelations(_collectionContinuousScanConfig);
          __fetchRelationshipMqttConfigurationAsdeValtalorCoreModelRuleMqttConfigurationDbEntity(_collectionMqttConfiguration);
          __fetchRelationshipPhotoReportConfigurationAsdeValtalorCoreModelRulePhotoReportConfigurationDbEntity(_collectionPhotoReportConfiguration);
          // The array is sized from the cursor's row count and filled during the second pass,
          // which visits the same rows in the same order. With three profiles, indices 0 to 2 are
          // filled in the order the rows come back.
          final ProfileWithRelations[] _result = new ProfileWithRelations[_cursor.getCount()];
          int _index = 0;
          // Unlike getProfile, every row is turned into an item here, not only the first.
          while (_cursor.moveToNext()) {
            final ProfileWithRelations _item;
            final ProfileDbEntity _tmpProfileDbEntity;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final Integer _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
            }
            final String _tmpConfigurationId;
            if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
              _tmpConfigurationId = null;
            } else {
              _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId);
            }
            final String _tmpConfigurationTag;
            if (_cursor.isNull(_cursorIndexOfConfigurationTag)) {
              _tmpConfigurationTag = null;
            } else {
              _tmpConfigurationTag = _cursor.getString(_cursorIndexOfConfigurationTag);
            }
            final Integer _tmpTextInputKeyboardMode;
            if (_cursor.isNull(_cursorIndexOfTextInputKeyboardMode)) {
              _tmpTextInputKeyboardMode = null;
            } else {
              _tmpTextInputKeyboardMode = _cursor.getInt(_cursorIndexOfTextInputKeyboardMode);
            }
            final Integer _tmpKeyboardTheme;
            if (_cursor.isNull(_cursorIndexOfKeyboardTheme)) {
              _tmpKeyboardTheme = null;
            } else {
              _tmpKeyboardTheme = _cursor.getInt(_cursorIndexOfKeyboardTheme);
            }
            final String _tmpMinimizedKeyboardConfig;
            if (_cursor.isNull(_cursorIndexOfMinimizedKeyboardConfig)) {
              _tmpMinimizedKeyboardConfig = null;
            } else {
              _tmpMinimizedKeyboardConfig = _cursor.getString(_cursorIndexOfMinimizedKeyboardConfig);
            }
            final Integer _tmpPortraitAlphanumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfPortraitAlphanumericKeyboardVariant)) {
              _tmpPortraitAlphanumericKeyboardVariant = null;
            } else {
              _tmpPortraitAlphanumericKeyboardVariant = _cursor.getInt(_cursorIndexOfPortraitAlphanumericKeyboardVariant);
            }
            final Integer _tmpLandscapeAlphanumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfLandscapeAlphanumericKeyboardVariant)) {
              _tmpLandscapeAlphanumericKeyboardVariant = null;
            } else {
              _tmpLandscapeAlphanumericKeyboardVariant = _cursor.getInt(_cursorIndexOfLandscapeAlphanumericKeyboardVariant);
            }
            final Integer _tmpPortraitNumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfPortraitNumericKeyboardVariant)) {
              _tmpPortraitNumericKeyboardVariant = null;
            } else {
              _tmpPortraitNumericKeyboardVariant = _cursor.getInt(_cursorIndexOfPortraitNumericKeyboardVariant);
            }
            final Integer _tmpLandscapeNumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfLandscapeNumericKeyboardVariant)) {
              _tmpLandscapeNumericKeyboardVariant = null;
            } else {
              _tmpLandscapeNumericKeyboardVariant = _cursor.getInt(_cursorIndexOfLandscapeNumericKeyboardVariant);
            }
            final byte[] _tmpMarkConfig;
            if (_cursor.isNull(_cursorIndexOfMarkConfig)) {
              _tmpMarkConfig = null;
            } else {
              _tmpMarkConfig = _cursor.getBlob(_cursorIndexOfMarkConfig);
            }
            final String _tmpSupervisorPasswordHash;
            if (_cursor.isNull(_cursorIndexOfSupervisorPasswordHash)) {
              _tmpSupervisorPasswordHash = null;
            } else {
              _tmpSupervisorPasswordHash = _cursor.getString(_cursorIndexOfSupervisorPasswordHash);
            }
            final boolean _tmpShouldShowMainLauncherIcon;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldShowMainLauncherIcon);
            _tmpShouldShowMainLauncherIcon = _tmp_1 != 0;
            final Integer _tmpWebSocketPort;
            if (_cursor.isNull(_cursorIndexOfWebSocketPort)) {
              _tmpWebSocketPort = null;
            } else {
              _tmpWebSocketPort = _cursor.getInt(_cursorIndexOfWebSocketPort);
            }
            final boolean _tmpQrCodeConfigurationEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfQrCodeConfigurationEnabled);
            _tmpQrCodeConfigurationEnabled = _tmp_2 != 0;
            final boolean _tmpQrCodeProvisioningEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfQrCodeProvisioningEnabled);
            _tmpQrCodeProvisioningEnabled = _tmp_3 != 0;
            final boolean _tmpBeaconScanningEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBeaconScanningEnabled);
            _tmpBeaconScanningEnabled = _tmp_4 != 0;
            final long _tmpPairingConfigTimeout;
            _tmpPairingConfigTimeout = _cursor.getLong(_cursorIndexOfPairingConfigTimeout);
            final boolean _tmpPairingConfigScan2PairEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPairingConfigScan2PairEnabled);
            _tmpPairingConfigScan2PairEnabled = _tmp_5 != 0;
            final boolean _tmpPairingConfigProximityEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPairingConfigProximityEnabled);
            _tmpPairingConfigProximityEnabled = _tmp_6 != 0;
            final Integer _tmpPairingConfigProximityRssi;
            if (_cursor.isNull(_cursorIndexOfPairingConfigProximityRssi)) {
              _tmpPairingConfigProximityRssi = null;
            } else {
              _tmpPairingConfigProximityRssi = _cursor.getInt(_cursorIndexOfPairingConfigProximityRssi);
            }
            _tmpProfileDbEntity = new ProfileDbEntity(_tmpId,_tmpIsActive,_tmpRevision,_tmpConfigurationId,_tmpConfigurationTag,_tmpTextInputKeyboardMode,_tmpKeyboardTheme,_tmpMinimizedKeyboardConfig,_tmpPortraitAlphanumericKeyboardVariant,_tmpLandscapeAlphanumericKeyboardVariant,_tmpPortraitNumericKeyboardVariant,_tmpLandscapeNumericKeyboardVariant,_tmpMarkConfig,_tmpSupervisorPasswordHash,_tmpShouldShowMainLauncherIcon,_tmpWebSocketPort,_tmpQrCodeConfigurationEnabled,_tmpQrCodeProvisioningEnabled,_tmpBeaconScanningEnabled,_tmpPairingConfigTimeout,_tmpPairingConfigScan2PairEnabled,_tmpPairingConfigProximityEnabled,_tmpPairingConfigProximityRssi);
            // Same fallback to an empty list as in getProfile, so no array element carries a null
            // list relation.
            ArrayList<RuleWithRelations> _tmpRulesCollection_1 = _collectionRules.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpRulesCollection_1 == null) {
              _tmpRulesCollection_1 = new ArrayList<RuleWithRelations>();
            }
            ArrayList<ProfileActivationTriggerDbEntity> _tmpProfileActivationTriggersCollection_1 = _collectionProfileActivationTriggers.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpProfileActivationTriggersCollection_1 == null) {
              _tmpProfileActivationTriggersCollection_1 = new ArrayList<ProfileActivationTriggerDbEntity>();
            }
            ArrayList<FirmwareUpdateConfigDbEntity> _tmpFirmwareUpdateConfigCollection_1 = _collectionFirmwareUpdateConfig.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpFirmwareUpdateConfigCollection_1 == null) {
              _tmpFirmwareUpdateConfigCollection_1 = new ArrayList<FirmwareUpdateConfigDbEntity>();
            }
            ContinuousScanConfigWithRelations _tmpContinuousScanConfigCollection_1 = _collectionContinuousScanConfig.get(_cursor.getString(_cursorIndexOfId));
            MqttConfigurationDbEntity _tmpMqttConfigurationCollection_1 = _collectionMqttConfiguration.get(_cursor.getString(_cursorIndexOfId));
            PhotoReportConfigurationDbEntity _tmpPhotoReportConfigurationCollection_1 = _collectionPhotoReportConfiguration.get(_cursor.getString(_cursorIndexOfId));
            _item = new ProfileWithRelations(_tmpProfileDbEntity,_tmpRulesCollection_1,_tmpProfileActivationTriggersCollection_1,_tmpFirmwareUpdateConfigCollection_1,_tmpContinuousScanConfigCollection_1,_tmpMqttConfigurationCollection_1,_tmpPhotoReportConfigurationCollection_1);
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of call, so it is released only when this callable is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the active profile with its relations. The query has no LIMIT, so relations are loaded
   * for every active row, but only the first row becomes the emitted value.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  @Override
  public Flowable<ProfileWithRelations> loadActiveProfile() {
    final String _sql = "SELECT * FROM Profile WHERE Profile.isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lists the same eleven tables as loadAllProfiles, so a change to any relation of the active
    // profile, or to its flag, runs the query again.
    return RxRoom.createFlowable(__db, new String[]{"Action","Condition","Rule","ProfileActivationTrigger","FirmwareUpdateConfig","ContinuousScanCondition","ContinuousScanFilter","ContinuousScanConfig","MqttConfiguration","PhotoReportConfiguration","Profile"}, new Callable<ProfileWithRelations>() {
      @Override
      public ProfileWithRelations call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationId");
          final int _cursorIndexOfConfigurationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationTag");
          final int _cursorIndexOfTextInputKeyboardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "textInputKeyboardMode");
          final int _cursorIndexOfKeyboardTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardTheme");
          final int _cursorIndexOfMinimizedKeyboardConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "minimizedKeyboardConfig");
          final int _cursorIndexOfPortraitAlphanumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitAlphanumericKeyboardVariant");
          final int _cursorIndexOfLandscapeAlphanumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeAlphanumericKeyboardVariant");
          final int _cursorIndexOfPortraitNumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitNumericKeyboardVariant");
          final int _cursorIndexOfLandscapeNumericKeyboardVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeNumericKeyboardVariant");
          final int _cursorIndexOfMarkConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "markConfig");
          final int _cursorIndexOfSupervisorPasswordHash = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisorPasswordHash");
          final int _cursorIndexOfShouldShowMainLauncherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowMainLauncherIcon");
          final int _cursorIndexOfWebSocketPort = CursorUtil.getColumnIndexOrThrow(_cursor, "webSocketPort");
          final int _cursorIndexOfQrCodeConfigurationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeConfigurationEnabled");
          final int _cursorIndexOfQrCodeProvisioningEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeProvisioningEnabled");
          final int _cursorIndexOfBeaconScanningEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconScanningEnabled");
          final int _cursorIndexOfPairingConfigTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigTimeout");
          final int _cursorIndexOfPairingConfigScan2PairEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigScan2PairEnabled");
          final int _cursorIndexOfPairingConfigProximityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigProximityEnabled");
          final int _cursorIndexOfPairingConfigProximityRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingConfigProximityRssi");
          final ArrayMap<String, ArrayList<RuleWithRelations>> _collectionRules = new ArrayMap<String, ArrayList<RuleWithRelations>>();
          final ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>> _collectionProfileActivationTriggers = new ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>>();
          final ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>> _collectionFirmwareUpdateConfig = new ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>>();
          final ArrayMap<String, ContinuousScanConfigWithRelations> _collectionContinuousScanConfig = new ArrayMap<String, ContinuousScanConfigWithRelations>();
          final ArrayMap<String, MqttConfigurationDbEntity> _collectionMqttConfiguration = new ArrayMap<String, MqttConfigurationDbEntity>();
          final ArrayMap<String, PhotoReportConfigurationDbEntity> _collectionPhotoReportConfiguration = new ArrayMap<String, PhotoReportConfigurationDbEntity>();
          // First pass registers every active profile's id, even though only one is used below.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<RuleWithRelations> _tmpRulesCollection = _collectionRules.get(_tmpKey);
            if (_tmpRulesCollection == null) {
              _tmpRulesCollection = new ArrayList<RuleWithRelations>();
              _collectionRules.put(_tmpKey, _tmpRulesCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ProfileActivationTriggerDbEntity> _tmpProfileActivationTriggersCollection = _collectionProfileActivationTriggers.get(_tmpKey_1);
            if (_tmpProfileActivationTriggersCollection == null) {
              _tmpProfileActivationTriggersCollection = new ArrayList<ProfileActivationTriggerDbEntity>();
              _collectionProfileActivationTriggers.put(_tmpKey_1, _tmpProfileActivationTriggersCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<FirmwareUpdateConfigDbEntity> _tmpFirmwareUpdateConfigCollection = _collectionFirmwareUpdateConfig.get(_tmpKey_2);
            if (_tmpFirmwareUpdateConfigCollection == null) {
              _tmpFirmwareUpdateConfigCollection = new ArrayList<FirmwareUpdateConfigDbEntity>();
              _collectionFirmwareUpdateConfig.put(_tmpKey_2, _tmpFirmwareUpdateConfigCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _collectionContinuousScanConfig.put(_tmpKey_3, null);
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            _collectionMqttConfiguration.put(_tmpKey_4, null);
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
            _collectionPhotoReportConfiguration.put(_tmpKey_5, null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipRuleAsdeValtalorCoreModelRuleRuleWithRelations(_collectionRules);
          __fetchRelationshipProfileActivationTriggerAsdeValtalorCoreModelRuleProfileActivationTriggerDbEntity(_collectionProfileActivationTriggers);
          __fetchRelationshipFirmwareUpdateConfigAsdeValtalorCoreModelRuleFirmwareUpdateConfigDbEntity(_collectionFirmwareUpdateConfig);
          __fetchRelationshipContinuousScanConfigAsdeValtalorCoreModelContinuousContinuousScanConfigWithRelations(_collectionContinuousScanConfig);
          __fetchRelationshipMqttConfigurationAsdeValtalorCoreModelRuleMqttConfigurationDbEntity(_collectionMqttConfiguration);
          __fetchRelationshipPhotoReportConfigurationAsdeValtalorCoreModelRulePhotoReportConfigurationDbEntity(_collectionPhotoReportConfiguration);
          final ProfileWithRelations _result;
          // An empty cursor, meaning no active profile, makes call return null.
          if(_cursor.moveToFirst()) {
            final ProfileDbEntity _tmpProfileDbEntity;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final Integer _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
            }
            final String _tmpConfigurationId;
            if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
              _tmpConfigurationId = null;
            } else {
              _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId);
            }
            final String _tmpConfigurationTag;
            if (_cursor.isNull(_cursorIndexOfConfigurationTag)) {
              _tmpConfigurationTag = null;
            } else {
              _tmpConfigurationTag = _cursor.getString(_cursorIndexOfConfigurationTag);
            }
            final Integer _tmpTextInputKeyboardMode;
            if (_cursor.isNull(_cursorIndexOfTextInputKeyboardMode)) {
              _tmpTextInputKeyboardMode = null;
            } else {
              _tmpTextInputKeyboardMode = _cursor.getInt(_cursorIndexOfTextInputKeyboardMode);
            }
            final Integer _tmpKeyboardTheme;
            if (_cursor.isNull(_cursorIndexOfKeyboardTheme)) {
              _tmpKeyboardTheme = null;
            } else {
              _tmpKeyboardTheme = _cursor.getInt(_cursorIndexOfKeyboardTheme);
            }
            final String _tmpMinimizedKeyboardConfig;
            if (_cursor.isNull(_cursorIndexOfMinimizedKeyboardConfig)) {
              _tmpMinimizedKeyboardConfig = null;
            } else {
              _tmpMinimizedKeyboardConfig = _cursor.getString(_cursorIndexOfMinimizedKeyboardConfig);
            }
            final Integer _tmpPortraitAlphanumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfPortraitAlphanumericKeyboardVariant)) {
              _tmpPortraitAlphanumericKeyboardVariant = null;
            } else {
              _tmpPortraitAlphanumericKeyboardVariant = _cursor.getInt(_cursorIndexOfPortraitAlphanumericKeyboardVariant);
            }
            final Integer _tmpLandscapeAlphanumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfLandscapeAlphanumericKeyboardVariant)) {
              _tmpLandscapeAlphanumericKeyboardVariant = null;
            } else {
              _tmpLandscapeAlphanumericKeyboardVariant = _cursor.getInt(_cursorIndexOfLandscapeAlphanumericKeyboardVariant);
            }
            final Integer _tmpPortraitNumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfPortraitNumericKeyboardVariant)) {
              _tmpPortraitNumericKeyboardVariant = null;
            } else {
              _tmpPortraitNumericKeyboardVariant = _cursor.getInt(_cursorIndexOfPortraitNumericKeyboardVariant);
            }
            final Integer _tmpLandscapeNumericKeyboardVariant;
            if (_cursor.isNull(_cursorIndexOfLandscapeNumericKeyboardVariant)) {
              _tmpLandscapeNumericKeyboardVariant = null;
            } else {
              _tmpLandscapeNumericKeyboardVariant = _cursor.getInt(_cursorIndexOfLandscapeNumericKeyboardVariant);
            }
            final byte[] _tmpMarkConfig;
            if (_cursor.isNull(_cursorIndexOfMarkConfig)) {
              _tmpMarkConfig = null;
            } else {
              _tmpMarkConfig = _cursor.getBlob(_cursorIndexOfMarkConfig);
            }
            final String _tmpSupervisorPasswordHash;
            if (_cursor.isNull(_cursorIndexOfSupervisorPasswordHash)) {
              _tmpSupervisorPasswordHash = null;
            } else {
              _tmpSupervisorPasswordHash = _cursor.getString(_cursorIndexOfSupervisorPasswordHash);
            }
            final boolean _tmpShouldShowMainLauncherIcon;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldShowMainLauncherIcon);
            _tmpShouldShowMainLauncherIcon = _tmp_1 != 0;
            final Integer _tmpWebSocketPort;
            if (_cursor.isNull(_cursorIndexOfWebSocketPort)) {
              _tmpWebSocketPort = null;
            } else {
              _tmpWebSocketPort = _cursor.getInt(_cursorIndexOfWebSocketPort);
            }
            final boolean _tmpQrCodeConfigurationEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfQrCodeConfigurationEnabled);
            _tmpQrCodeConfigurationEnabled = _tmp_2 != 0;
            final boolean _tmpQrCodeProvisioningEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfQrCodeProvisioningEnabled);
            _tmpQrCodeProvisioningEnabled = _tmp_3 != 0;
            final boolean _tmpBeaconScanningEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBeaconScanningEnabled);
            _tmpBeaconScanningEnabled = _tmp_4 != 0;
            final long _tmpPairingConfigTimeout;
            _tmpPairingConfigTimeout = _cursor.getLong(_cursorIndexOfPairingConfigTimeout);
            final boolean _tmpPairingConfigScan2PairEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPairingConfigScan2PairEnabled);
            _tmpPairingConfigScan2PairEnabled = _tmp_5 != 0;
            final boolean _tmpPairingConfigProximityEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPairingConfigProximityEnabled);
            _tmpPairingConfigProximityEnabled = _tmp_6 != 0;
            final Integer _tmpPairingConfigProximityRssi;
            if (_cursor.isNull(_cursorIndexOfPairingConfigProximityRssi)) {
              _tmpPairingConfigProximityRssi = null;
            } else {
              _tmpPairingConfigProximityRssi = _cursor.getInt(_cursorIndexOfPairingConfigProximityRssi);
            }
            _tmpProfileDbEntity = new ProfileDbEntity(_tmpId,_tmpIsActive,_tmpRevision,_tmpConfigurationId,_tmpConfigurationTag,_tmpTextInputKeyboardMode,_tmpKeyboardTheme,_tmpMinimizedKeyboardConfig,_tmpPortraitAlphanumericKeyboardVariant,_tmpLandscapeAlphanumericKeyboardVariant,_tmpPortraitNumericKeyboardVariant,_tmpLandscapeNumericKeyboardVariant,_tmpMarkConfig,_tmpSupervisorPasswordHash,_tmpShouldShowMainLauncherIcon,_tmpWebSocketPort,_tmpQrCodeConfigurationEnabled,_tmpQrCodeProvisioningEnabled,_tmpBeaconScanningEnabled,_tmpPairingConfigTimeout,_tmpPairingConfigScan2PairEnabled,_tmpPairingConfigProximityEnabled,_tmpPairingConfigProximityRssi);
            ArrayList<RuleWithRelations> _tmpRulesCollection_1 = _collectionRules.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpRulesCollection_1 == null) {
              _tmpRulesCollection_1 = new ArrayList<RuleWithRelations>();
            }
            ArrayList<ProfileActivationTriggerDbEntity> _tmpProfileActivationTriggersCollection_1 = _collectionProfileActivationTriggers.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpProfileActivationTriggersCollection_1 == null) {
              _tmpProfileActivationTriggersCollection_1 = new ArrayList<ProfileActivationTriggerDbEntity>();
            }
            ArrayList<FirmwareUpdateConfigDbEntity> _tmpFirmwareUpdateConfigCollection_1 = _collectionFirmwareUpdateConfig.get(_cursor.getString(_cursorIndexOfId));
            if (_tmpFirmwareUpdateConfigCollection_1 == null) {
              _tmpFirmwareUpdateConfigCollection_1 = new ArrayList<FirmwareUpdateConfigDbEntity>();
            }
            ContinuousScanConfigWithRelations _tmpContinuousScanConfigCollection_1 = _collectionContinuousScanConfig.get(_cursor.getString(_cursorIndexOfId));
            MqttConfigurationDbEntity _tmpMqttConfigurationCollection_1 = _collectionMqttConfiguration.get(_cursor.getString(_cursorIndexOfId));
            PhotoReportConfigurationDbEntity _tmpPhotoReportConfigurationCollection_1 = _collectionPhotoReportConfiguration.get(_cursor.getString(_cursorIndexOfId));
            _result = new ProfileWithRelations(_tmpProfileDbEntity,_tmpRulesCollection_1,_tmpProfileActivationTriggersCollection_1,_tmpFirmwareUpdateConfigCollection_1,_tmpContinuousScanConfigCollection_1,_tmpMqttConfigurationCollection_1,_tmpPhotoReportConfigurationCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in loadAllProfiles, the shared statement lives as long as this callable and is released
      // here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams all activation triggers. Only their own table is listed, because the query reads no
   * relations.
   */
  @Override
  public Flowable<ProfileActivationTriggerDbEntity[]> loadAllProfileActivationTriggers() {
    final String _sql = "SELECT * FROM ProfileActivationTrigger";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"ProfileActivationTrigger"}, new Callable<ProfileActivationTriggerDbEntity[]>() {
      @Override
      public ProfileActivationTriggerDbEntity[] call() throws Exception {
        // Single pass with no nested queries, so the copy flag is false.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
          // The array is sized to the row count and filled in cursor order by _index.
          final ProfileActivationTriggerDbEntity[] _result = new ProfileActivationTriggerDbEntity[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final ProfileActivationTriggerDbEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The trigger id is read with getInt behind a null check, matching the nullable
              // Integer the adapter writes.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            _item = new ProfileActivationTriggerDbEntity(_tmpId,_tmpProfileId,_tmpPackageName,_tmpClassName);
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs ConfigurationDao's implementation inside one transaction. Whatever it writes through this
   * DAO commits together or, if it throws, is rolled back together. Unlike the single-row methods,
   * this wrapper does not call assertNotSuspendingTransaction.
   */
  @Override
  public void insertProfiles(final List<ProfileWithRelations> profiles) {
    __db.beginTransaction();
    try {
      super.insertProfiles(profiles);
      // Reached only if the parent call returns normally; an exception skips it, and
      // endTransaction then discards every nested write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for one profile with its relations, so partial trees are not committed if a
   * child insert fails.
   */
  @Override
  public void insertProfile(final ProfileWithRelations profileWithRelations) {
    __db.beginTransaction();
    try {
      super.insertProfile(profileWithRelations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the parent's rule-with-relations insert in a transaction, so the rule and its children
   * commit as a unit.
   */
  @Override
  protected void insertRule(final RuleWithRelations ruleWithRelations) {
    __db.beginTransaction();
    try {
      super.insertRule(ruleWithRelations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the parent's scan configuration insert in a transaction, so the configuration and its
   * filters commit as a unit.
   */
  @Override
  protected void insertContinuousScanConfiguration(final ContinuousScanConfigWithRelations continuousScanConfigWithRelations) {
    __db.beginTransaction();
    try {
      super.insertContinuousScanConfiguration(continuousScanConfigWithRelations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the parent's scan condition insert in a transaction together with whatever children it
   * writes.
   */
  @Override
  protected void insertContinuousScanCondition(final ContinuousScanConditionWithRelations continuousScanCondition) {
    __db.beginTransaction();
    try {
      super.insertContinuousScanCondition(continuousScanCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the parent's filter insert in a transaction together with whatever scan conditions it
   * writes.
   */
  @Override
  protected void insertContinuousScanFilter(final ContinuousScanFilterWithRelations continuousScanFilter) {
    __db.beginTransaction();
    try {
      super.insertContinuousScanFilter(continuousScanFilter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the parent's active-profile switch in one transaction and returns its result after
   * marking success. Any flag updates it makes through this DAO commit together, and an exception
   * rolls all of them back.
   */
  @Override
  public ProfileWithRelations changeActiveProfile(final String profileId) {
    __db.beginTransaction();
    try {
      ProfileWithRelations _result = super.changeActiveProfile(profileId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converter classes that must be supplied from outside; the Converters instance above
   * is created directly with new.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each profile's list with its rules, and each rule with its actions and conditions. For a
   * map {p1: [], p2: []} and rules 4 and 5 under p1, p1's list ends with two RuleWithRelations and
   * p2's stays empty.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipRuleAsdeValtalorCoreModelRuleRuleWithRelations(
      final ArrayMap<String, ArrayList<RuleWithRelations>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means there were no profile rows, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than one statement may bind are split into batches of at most the limit, and this
    // method recurses on each batch. With L the limit and 2L+5 keys, it runs three queries with L,
    // L and 5 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<RuleWithRelations>> _tmpInnerMap = new ArrayMap<String, ArrayList<RuleWithRelations>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as the caller's map, so rules added during the
        // recursive call land directly in the caller's lists and nothing needs to be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRuleAsdeValtalorCoreModelRuleRuleWithRelations(_tmpInnerMap);
          // Clearing only drops the batch map's references; the lists it pointed to stay filled in
          // the caller's map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Handles the last partial batch. The 5 leftover keys in the example above are queried here.
      if (_tmpIndex > 0) {
        __fetchRelationshipRuleAsdeValtalorCoreModelRuleRuleWithRelations(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN clause with one placeholder per key. For keys p1 and p2 the SQL ends with IN
    // (?,?).
    _stringBuilder.append("SELECT `id`,`profileId`,`name` FROM `Rule` WHERE `profileId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order, which matches placeholder order. A null key binds NULL, which
    // IN never matches, so a profile with a NULL id gets no rules.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is walked twice, before and after the nested action and condition queries, so the
    // copy flag is true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // profileId is the column that links each rule back to its profile. If the cursor lacks it,
      // the method returns and leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions hold here because the SELECT lists its columns explicitly in this order,
      // unlike the SELECT * queries above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProfileId = 1;
      final int _cursorIndexOfName = 2;
      // Child maps are keyed by rule id as a long, mirroring the profile-level maps one level
      // down.
      final LongSparseArray<ArrayList<ActionDbEntity>> _collectionActions = new LongSparseArray<ArrayList<ActionDbEntity>>();
      final LongSparseArray<ArrayList<ConditionDbEntity>> _collectionConditions = new LongSparseArray<ArrayList<ConditionDbEntity>>();
      while (_cursor.moveToNext()) {
        // A rule with a NULL id gets no entry, so no actions or conditions are looked up for it.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ActionDbEntity> _tmpActionsCollection = _collectionActions.get(_tmpKey);
          if (_tmpActionsCollection == null) {
            _tmpActionsCollection = new ArrayList<ActionDbEntity>();
            _collectionActions.put(_tmpKey, _tmpActionsCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ConditionDbEntity> _tmpConditionsCollection = _collectionConditions.get(_tmpKey_1);
          if (_tmpConditionsCollection == null) {
            _tmpConditionsCollection = new ArrayList<ConditionDbEntity>();
            _collectionConditions.put(_tmpKey_1, _tmpConditionsCollection);
          }
        }
      }
      // Rewinds so the second pass sees every rule again after the first pass ran the cursor to
      // the end.
      _cursor.moveToPosition(-1);
      // Both child loads must finish before the second pass, because the lists read below are only
      // filled by these calls.
      __fetchRelationshipActionAsdeValtalorCoreModelRuleActionDbEntity(_collectionActions);
      __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity(_collectionConditions);
      while(_cursor.moveToNext()) {
        // Finds the list for this rule's profile. A row whose profile is not in this batch is
        // skipped, which keeps batches from writing into each other's entries.
        final ArrayList<RuleWithRelations> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RuleDbEntity _item_1;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1 = new RuleDbEntity(_tmpId,_tmpProfileId,_tmpName);
          ArrayList<ActionDbEntity> _tmpActionsCollection_1 = null;
          // The NULL-id case falls back to an empty list, the same as a rule that simply has no
          // actions.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpActionsCollection_1 = _collectionActions.get(_cursor.getLong(_cursorIndexOfId));
          }
          if (_tmpActionsCollection_1 == null) {
            _tmpActionsCollection_1 = new ArrayList<ActionDbEntity>();
          }
          ArrayList<ConditionDbEntity> _tmpConditionsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpConditionsCollection_1 = _collectionConditions.get(_cursor.getLong(_cursorIndexOfId));
          }
          if (_tmpConditionsCollection_1 == null) {
            _tmpConditionsCollection_1 = new ArrayList<ConditionDbEntity>();
          }
          // With rule 4 of p1 having actions a1 and a2 and no conditions, this appends
          // RuleWithRelations(rule 4, [a1, a2], []) to p1's list. Rules are appended in cursor
          // order.
          _tmpRelation.add(new RuleWithRelations(_item_1,_tmpActionsCollection_1,_tmpConditionsCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and IN query as the rule loader, but triggers have no children, so one pass over
   * the cursor is enough and the copy flag is false.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipProfileActivationTriggerAsdeValtalorCoreModelRuleProfileActivationTriggerDbEntity(
      final ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProfileActivationTriggerDbEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipProfileActivationTriggerAsdeValtalorCoreModelRuleProfileActivationTriggerDbEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipProfileActivationTriggerAsdeValtalorCoreModelRuleProfileActivationTriggerDbEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`profileId`,`packageName`,`className` FROM `ProfileActivationTrigger` WHERE `profileId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProfileId = 1;
      final int _cursorIndexOfPackageName = 2;
      final int _cursorIndexOfClassName = 3;
      while(_cursor.moveToNext()) {
        // Only rows whose profileId matches a key in this batch are kept.
        final ArrayList<ProfileActivationTriggerDbEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ProfileActivationTriggerDbEntity _item_1;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final String _tmpPackageName;
          if (_cursor.isNull(_cursorIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
          }
          final String _tmpClassName;
          if (_cursor.isNull(_cursorIndexOfClassName)) {
            _tmpClassName = null;
          } else {
            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
          }
          _item_1 = new ProfileActivationTriggerDbEntity(_tmpId,_tmpProfileId,_tmpPackageName,_tmpClassName);
          // Triggers are appended in cursor order. The query has no ORDER BY, so a profile's
          // trigger order is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads firmware update rows for each profile, with the same batching and one-pass pattern as
   * the trigger loader.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipFirmwareUpdateConfigAsdeValtalorCoreModelRuleFirmwareUpdateConfigDbEntity(
      final ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<FirmwareUpdateConfigDbEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipFirmwareUpdateConfigAsdeValtalorCoreModelRuleFirmwareUpdateConfigDbEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipFirmwareUpdateConfigAsdeValtalorCoreModelRuleFirmwareUpdateConfigDbEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the columns explicitly so the fixed positions 0 to 10 below match them.
    _stringBuilder.append("SELECT `id`,`profileId`,`firmwareSources`,`deploymentOption`,`firmwareTargetInternalFirmware`,`firmwareTargetUri`,`firmwareTargetUrl`,`firmwareInfoVersion`,`firmwareInfoHwSwVariant`,`firmwareInfoSignageVariant`,`firmwareInfoBuildVariant` FROM `FirmwareUpdateConfig` WHERE `profileId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProfileId = 1;
      final int _cursorIndexOfFirmwareSources = 2;
      final int _cursorIndexOfDeploymentOption = 3;
      final int _cursorIndexOfFirmwareTargetInternalFirmware = 4;
      final int _cursorIndexOfFirmwareTargetUri = 5;
      final int _cursorIndexOfFirmwareTargetUrl = 6;
      final int _cursorIndexOfFirmwareInfoVersion = 7;
      final int _cursorIndexOfFirmwareInfoHwSwVariant = 8;
      final int _cursorIndexOfFirmwareInfoSignageVariant = 9;
      final int _cursorIndexOfFirmwareInfoBuildVariant = 10;
      while(_cursor.moveToNext()) {
        final ArrayList<FirmwareUpdateConfigDbEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final FirmwareUpdateConfigDbEntity _item_1;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final List<String> _tmpFirmwareSources;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfFirmwareSources)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfFirmwareSources);
          }
          // The stored text, or null, is handed to the converter, which turns it back into the
          // source list.
          _tmpFirmwareSources = __converters.fromStringToList(_tmp);
          final DeploymentOption _tmpDeploymentOption;
          // The deployment option is read as a plain int with no null branch, matching the write
          // side, which always binds a number. The same applies to the three variant fields below.
          _tmpDeploymentOption = __converters.toDeploymentOption(_cursor.getInt(_cursorIndexOfDeploymentOption));
          final InternalFirmware _tmpFirmwareTargetInternalFirmware;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFirmwareTargetInternalFirmware)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfFirmwareTargetInternalFirmware);
          }
          // The internal firmware target keeps its null check, because the adapter may have stored
          // NULL for it.
          _tmpFirmwareTargetInternalFirmware = __converters.toInternalFirmware(_tmp_1);
          final String _tmpFirmwareTargetUri;
          if (_cursor.isNull(_cursorIndexOfFirmwareTargetUri)) {
            _tmpFirmwareTargetUri = null;
          } else {
            _tmpFirmwareTargetUri = _cursor.getString(_cursorIndexOfFirmwareTargetUri);
          }
          final String _tmpFirmwareTargetUrl;
          if (_cursor.isNull(_cursorIndexOfFirmwareTargetUrl)) {
            _tmpFirmwareTargetUrl = null;
          } else {
            _tmpFirmwareTargetUrl = _cursor.getString(_cursorIndexOfFirmwareTargetUrl);
          }
          final String _tmpFirmwareInfoVersion;
          if (_cursor.isNull(_cursorIndexOfFirmwareInfoVersion)) {
            _tmpFirmwareInfoVersion = null;
          } else {
            _tmpFirmwareInfoVersion = _cursor.getString(_cursorIndexOfFirmwareInfoVersion);
          }
          final HardwareSoftwareVariant _tmpFirmwareInfoHwSwVariant;
          _tmpFirmwareInfoHwSwVariant = __converters.toHardwareSoftwareVariant(_cursor.getInt(_cursorIndexOfFirmwareInfoHwSwVariant));
          final SignageVariant _tmpFirmwareInfoSignageVariant;
          _tmpFirmwareInfoSignageVariant = __converters.toSignageVariant(_cursor.getInt(_cursorIndexOfFirmwareInfoSignageVariant));
          final BuildVariant _tmpFirmwareInfoBuildVariant;
          _tmpFirmwareInfoBuildVariant = __converters.toBuildVariant(_cursor.getInt(_cursorIndexOfFirmwareInfoBuildVariant));
          _item_1 = new FirmwareUpdateConfigDbEntity(_tmpId,_tmpProfileId,_tmpFirmwareSources,_tmpDeploymentOption,_tmpFirmwareTargetInternalFirmware,_tmpFirmwareTargetUri,_tmpFirmwareTargetUrl,_tmpFirmwareInfoVersion,_tmpFirmwareInfoHwSwVariant,_tmpFirmwareInfoSignageVariant,_tmpFirmwareInfoBuildVariant);
          // Several firmware rows for one profile all end up in that profile's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each profile's single scan configuration, together with the three filter lists and their
   * nested scan conditions.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipContinuousScanConfigAsdeValtalorCoreModelContinuousContinuousScanConfigWithRelations(
      final ArrayMap<String, ContinuousScanConfigWithRelations> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // For single-value relations, each batch is a fresh map of null placeholders. After each
    // recursive call the filled values are copied back into the caller's map with putAll, because
    // the recursion replaces values rather than appending to shared lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ContinuousScanConfigWithRelations> _tmpInnerMap = new ArrayMap<String, ContinuousScanConfigWithRelations>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key is carried into the batch; the null value marks it as wanted, in the same
        // way as at the top level.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContinuousScanConfigAsdeValtalorCoreModelContinuousContinuousScanConfigWithRelations(_tmpInnerMap);
          // Copies found configurations back, and also the placeholders that stayed null, which
          // leaves keys without a match at null in the caller's map.
          _map.putAll((java.util.Map<String, ContinuousScanConfigWithRelations>) _tmpInnerMap);
          // A new map starts the next batch, so the entries just copied are not changed by the
          // next recursive call.
          _tmpInnerMap = new ArrayMap<String, ContinuousScanConfigWithRelations>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipContinuousScanConfigAsdeValtalorCoreModelContinuousContinuousScanConfigWithRelations(_tmpInnerMap);
        _map.putAll((java.util.Map<String, ContinuousScanConfigWithRelations>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`profileId`,`isEnabled`,`scanSessionMode`,`deduplication`,`nonMatchedBarcodeAction`,`barcodesGroupingEnabled`,`barcodesGroupingSeparator`,`suffixGlobalSuffix`,`outputDelay`,`positiveFeedback`,`isNegativeFeedbackEnabled` FROM `ContinuousScanConfig` WHERE `profileId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is walked twice around the three filter loads, so the copy flag is true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // profileId links each configuration back to its profile, as in the other profile-level
      // loaders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 11 follow the explicit SELECT list above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProfileId = 1;
      final int _cursorIndexOfIsEnabled = 2;
      final int _cursorIndexOfScanSessionMode = 3;
      final int _cursorIndexOfDeduplication = 4;
      final int _cursorIndexOfNonMatchedBarcodeAction = 5;
      final int _cursorIndexOfBarcodesGroupingEnabled = 6;
      final int _cursorIndexOfBarcodesGroupingSeparator = 7;
      final int _cursorIndexOfSuffixGlobalSuffix = 8;
      final int _cursorIndexOfOutputDelay = 9;
      final int _cursorIndexOfPositiveFeedback = 10;
      final int _cursorIndexOfNegativeFeedbackEnabled = 11;
      // All three collections are keyed by the same config id but filled from different
      // ContinuousScanFilter columns. The first matches continuousScanConfigId, the second
      // elreliaExceptionIgnoreAllExceptId and the third elreliaExceptionPassAllExceptId. A
      // filter row whose columns name this config more than once appears in more than one list.
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _collectionExceptionNone = new LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>>();
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _collectionIgnoreAllExcept = new LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>>();
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _collectionPassAllExcept = new LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>>();
      // Only rows with a non-NULL id get entries, with one empty list per configuration id in each
      // of the three maps.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionExceptionNone.get(_tmpKey) == null) {
            _collectionExceptionNone.put(_tmpKey, new ArrayList<ContinuousScanFilterWithRelations>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionIgnoreAllExcept.get(_tmpKey_1) == null) {
            _collectionIgnoreAllExcept.put(_tmpKey_1, new ArrayList<ContinuousScanFilterWithRelations>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionPassAllExcept.get(_tmpKey_2) == null) {
            _collectionPassAllExcept.put(_tmpKey_2, new ArrayList<ContinuousScanFilterWithRelations>());
          }
        }
      }
      // Rewinds before the second pass so every configuration row is read again.
      _cursor.moveToPosition(-1);
      // The three filter loads run before the second pass, and each fills the lists in its own map
      // in place.
      __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations(_collectionExceptionNone);
      __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_1(_collectionIgnoreAllExcept);
      __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_2(_collectionPassAllExcept);
      while (_cursor.moveToNext()) {
        final String _tmpKey_3 = _cursor.getString(_itemKeyIndex);
        // containsKey is used rather than get because the placeholder value is null, and get could
        // not tell a wanted key from a missing one.
        if (_map.containsKey(_tmpKey_3)) {
          final ContinuousScanConfigDbEntity _tmpParent;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final Boolean _tmpIsEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          }
          // A NULL isEnabled reads back as null rather than false; 0 gives false and any other
          // value gives true. Deduplication and grouping below follow the same three-state rule.
          _tmpIsEnabled = _tmp == null ? null : _tmp != 0;
          final ScanSessionMode _tmpScanSessionMode;
          // The session mode has no null branch, matching the adapter, which always binds a
          // number.
          _tmpScanSessionMode = __converters.toScanSessionMode(_cursor.getInt(_cursorIndexOfScanSessionMode));
          final Boolean _tmpDeduplication;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDeduplication)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeduplication);
          }
          _tmpDeduplication = _tmp_1 == null ? null : _tmp_1 != 0;
          final NonMatchedBarcodeAction _tmpNonMatchedBarcodeAction;
          _tmpNonMatchedBarcodeAction = __converters.toNonMatchedBarcodeAction(_cursor.getInt(_cursorIndexOfNonMatchedBarcodeAction));
          final Boolean _tmpBarcodesGroupingEnabled;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfBarcodesGroupingEnabled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfBarcodesGroupingEnabled);
          }
          _tmpBarcodesGroupingEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpBarcodesGroupingSeparator;
          if (_cursor.isNull(_cursorIndexOfBarcodesGroupingSeparator)) {
            _tmpBarcodesGroupingSeparator = null;
          } else {
            _tmpBarcodesGroupingSeparator = _cursor.getString(_cursorIndexOfBarcodesGroupingSeparator);
          }
          final String _tmpSuffixGlobalSuffix;
          if (_cursor.isNull(_cursorIndexOfSuffixGlobalSuffix)) {
            _tmpSuffixGlobalSuffix = null;
          } else {
            _tmpSuffixGlobalSuffix = _cursor.getString(_cursorIndexOfSuffixGlobalSuffix);
          }
          final Integer _tmpOutputDelay;
          if (_cursor.isNull(_cursorIndexOfOutputDelay)) {
            _tmpOutputDelay = null;
          } else {
            _tmpOutputDelay = _cursor.getInt(_cursorIndexOfOutputDelay);
          }
          final ElreliaFeedback _tmpPositiveFeedback;
          // Feedback is converted from a plain int, while the negative feedback flag below is a
          // primitive with no null state.
          _tmpPositiveFeedback = __converters.toElreliaFeedback(_cursor.getInt(_cursorIndexOfPositiveFeedback));
          final boolean _tmpIsNegativeFeedbackEnabled;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfNegativeFeedbackEnabled);
          _tmpIsNegativeFeedbackEnabled = _tmp_3 != 0;
          _tmpParent = new ContinuousScanConfigDbEntity(_tmpId,_tmpProfileId,_tmpIsEnabled,_tmpScanSessionMode,_tmpDeduplication,_tmpNonMatchedBarcodeAction,_tmpBarcodesGroupingEnabled,_tmpBarcodesGroupingSeparator,_tmpSuffixGlobalSuffix,_tmpOutputDelay,_tmpPositiveFeedback,_tmpIsNegativeFeedbackEnabled);
          // A configuration with a NULL id, or with no filters in a list, gets an empty list, so
          // the result never holds a null filter list.
          final ArrayList<ContinuousScanFilterWithRelations> _tmpExceptionNoneCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionExceptionNone.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<ContinuousScanFilterWithRelations> _tmpExceptionNoneCollection_1 = _tmpExceptionNoneCollection != null ? _tmpExceptionNoneCollection : new ArrayList<ContinuousScanFilterWithRelations>();
          final ArrayList<ContinuousScanFilterWithRelations> _tmpIgnoreAllExceptCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionIgnoreAllExcept.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<ContinuousScanFilterWithRelations> _tmpIgnoreAllExceptCollection_1 = _tmpIgnoreAllExceptCollection != null ? _tmpIgnoreAllExceptCollection : new ArrayList<ContinuousScanFilterWithRelations>();
          final ArrayList<ContinuousScanFilterWithRelations> _tmpPassAllExceptCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionPassAllExcept.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<ContinuousScanFilterWithRelations> _tmpPassAllExceptCollection_1 = _tmpPassAllExceptCollection != null ? _tmpPassAllExceptCollection : new ArrayList<ContinuousScanFilterWithRelations>();
          ContinuousScanConfigWithRelations _tmpChoiceRelation = new ContinuousScanConfigWithRelations(_tmpParent,_tmpExceptionNoneCollection_1,_tmpIgnoreAllExceptCollection_1,_tmpPassAllExceptCollection_1);
          // Replaces the placeholder. If several configuration rows name the same profile, the
          // last one read wins.
          _map.put(_tmpKey_3, _tmpChoiceRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each rule's action list, with keys and the ruleId link held as longs instead of strings.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipActionAsdeValtalorCoreModelRuleActionDbEntity(
      final LongSparseArray<ArrayList<ActionDbEntity>> _map) {
    // No rule ids means nothing to query.
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as the profile-level list loaders. The batch shares the caller's lists, so
    // clearing it afterwards loses nothing.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<ActionDbEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ActionDbEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipActionAsdeValtalorCoreModelRuleActionDbEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipActionAsdeValtalorCoreModelRuleActionDbEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Actions are matched on ruleId, the column the action adapter writes from getRuleId.
    _stringBuilder.append("SELECT `id`,`ruleId`,`type`,`bundledData` FROM `Action` WHERE `ruleId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound as longs in the sparse array's index order, which is ascending key order. For
    // rule ids 9 and 4 the bindings are 4 and then 9.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // One pass only and no nested query, so the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // ruleId is the link back to each rule. If it is missing, the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ruleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRuleId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfBundledData = 3;
      while(_cursor.moveToNext()) {
        // An action with a NULL ruleId is skipped; the IN clause would not have returned it
        // anyway.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<ActionDbEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpRelation != null) {
            final ActionDbEntity _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpRuleId;
            if (_cursor.isNull(_cursorIndexOfRuleId)) {
              _tmpRuleId = null;
            } else {
              _tmpRuleId = _cursor.getInt(_cursorIndexOfRuleId);
            }
            final ActionType _tmpType;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfType);
            }
            // A NULL type is passed to the converter as null, mirroring the nullable Integer the
            // adapter stores.
            _tmpType = __converters.fromActionType(_tmp);
            final SerialBundle _tmpBundledData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBundledData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBundledData);
            }
            // The bundle text, or null, goes back through the converter to rebuild the
            // SerialBundle.
            _tmpBundledData = __converters.fromSerialBundle(_tmp_1);
            _item_1 = new ActionDbEntity(_tmpId,_tmpRuleId,_tmpType,_tmpBundledData);
            // Actions join their rule's list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each rule's condition list through ruleId. Conditions that belong to scan conditions are
   * loaded by the separate loader at the end of the file.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity(
      final LongSparseArray<ArrayList<ConditionDbEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<ConditionDbEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ConditionDbEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on ruleId. A condition row whose ruleId is NULL is never returned here, even though
    // it may still be loaded through continuousScanConditionId.
    _stringBuilder.append("SELECT `id`,`ruleId`,`continuousScanConditionId`,`type`,`bundledData` FROM `Condition` WHERE `ruleId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ruleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRuleId = 1;
      final int _cursorIndexOfContinuousScanConditionId = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfBundledData = 4;
      while(_cursor.moveToNext()) {
        // Rows with a NULL ruleId are skipped before the lookup.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<ConditionDbEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpRelation != null) {
            final ConditionDbEntity _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpRuleId;
            if (_cursor.isNull(_cursorIndexOfRuleId)) {
              _tmpRuleId = null;
            } else {
              _tmpRuleId = _cursor.getInt(_cursorIndexOfRuleId);
            }
            final Integer _tmpContinuousScanConditionId;
            if (_cursor.isNull(_cursorIndexOfContinuousScanConditionId)) {
              _tmpContinuousScanConditionId = null;
            } else {
              _tmpContinuousScanConditionId = _cursor.getInt(_cursorIndexOfContinuousScanConditionId);
            }
            final ConditionType _tmpType;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfType);
            }
            // Conditions keep a nullable type, so a NULL column becomes a null argument to the
            // converter.
            _tmpType = __converters.fromConditionType(_tmp);
            final SerialBundle _tmpBundledData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBundledData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBundledData);
            }
            _tmpBundledData = __converters.fromSerialBundle(_tmp_1);
            _item_1 = new ConditionDbEntity(_tmpId,_tmpRuleId,_tmpContinuousScanConditionId,_tmpType,_tmpBundledData);
            // Conditions are appended to their rule's list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Sets each profile's single MQTT configuration, with the placeholder and putAll batching used
   * by the scan configuration loader.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipMqttConfigurationAsdeValtalorCoreModelRuleMqttConfigurationDbEntity(
      final ArrayMap<String, MqttConfigurationDbEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches copy keys with null values, and the results are copied back after each recursive
    // call, because values are replaced rather than appended.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, MqttConfigurationDbEntity> _tmpInnerMap = new ArrayMap<String, MqttConfigurationDbEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMqttConfigurationAsdeValtalorCoreModelRuleMqttConfigurationDbEntity(_tmpInnerMap);
          _map.putAll((java.util.Map<String, MqttConfigurationDbEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, MqttConfigurationDbEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMqttConfigurationAsdeValtalorCoreModelRuleMqttConfigurationDbEntity(_tmpInnerMap);
        _map.putAll((java.util.Map<String, MqttConfigurationDbEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all 18 columns explicitly so positions 0 to 17 below match.
    _stringBuilder.append("SELECT `id`,`profileId`,`protocolSSL`,`domain`,`topicPrefix`,`port`,`username`,`password`,`qos`,`useWebsockets`,`keepAliveInterval`,`connectionTimeOut`,`secureProtocol`,`useSerialNumberAsClientId`,`clientId`,`topicPerEvent`,`topicPerCommand`,`cleanSession` FROM `MqttConfiguration` WHERE `profileId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // One pass with no nested query, so the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProfileId = 1;
      final int _cursorIndexOfProtocolSSL = 2;
      final int _cursorIndexOfDomain = 3;
      final int _cursorIndexOfTopicPrefix = 4;
      final int _cursorIndexOfPort = 5;
      final int _cursorIndexOfUsername = 6;
      final int _cursorIndexOfPassword = 7;
      final int _cursorIndexOfQos = 8;
      final int _cursorIndexOfUseWebsockets = 9;
      final int _cursorIndexOfKeepAliveInterval = 10;
      final int _cursorIndexOfConnectionTimeOut = 11;
      final int _cursorIndexOfSecureProtocol = 12;
      final int _cursorIndexOfUseSerialNumberAsClientId = 13;
      final int _cursorIndexOfClientId = 14;
      final int _cursorIndexOfTopicPerEvent = 15;
      final int _cursorIndexOfTopicPerCommand = 16;
      final int _cursorIndexOfCleanSession = 17;
      while (_cursor.moveToNext()) {
        final String _tmpKey  = _cursor.getString(_itemKeyIndex);
        // containsKey is needed for the same reason as in the scan configuration loader: the
        // wanted keys hold null values.
        if (_map.containsKey(_tmpKey)) {
          final MqttConfigurationDbEntity _tmpParent;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final String _tmpProtocolSSL;
          if (_cursor.isNull(_cursorIndexOfProtocolSSL)) {
            _tmpProtocolSSL = null;
          } else {
            _tmpProtocolSSL = _cursor.getString(_cursorIndexOfProtocolSSL);
          }
          final String _tmpDomain;
          if (_cursor.isNull(_cursorIndexOfDomain)) {
            _tmpDomain = null;
          } else {
            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
          }
          final String _tmpTopicPrefix;
          if (_cursor.isNull(_cursorIndexOfTopicPrefix)) {
            _tmpTopicPrefix = null;
          } else {
            _tmpTopicPrefix = _cursor.getString(_cursorIndexOfTopicPrefix);
          }
          final Integer _tmpPort;
          if (_cursor.isNull(_cursorIndexOfPort)) {
            _tmpPort = null;
          } else {
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          final int _tmpQos;
          // qos, keep-alive and timeout are read with getInt and no null check, matching the
          // primitives the adapter always binds.
          _tmpQos = _cursor.getInt(_cursorIndexOfQos);
          final boolean _tmpUseWebsockets;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUseWebsockets);
          // Each stored flag turns back into a boolean, with any non-zero value read as true.
          _tmpUseWebsockets = _tmp != 0;
          final int _tmpKeepAliveInterval;
          _tmpKeepAliveInterval = _cursor.getInt(_cursorIndexOfKeepAliveInterval);
          final int _tmpConnectionTimeOut;
          _tmpConnectionTimeOut = _cursor.getInt(_cursorIndexOfConnectionTimeOut);
          final boolean _tmpSecureProtocol;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSecureProtocol);
          _tmpSecureProtocol = _tmp_1 != 0;
          final boolean _tmpUseSerialNumberAsClientId;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfUseSerialNumberAsClientId);
          _tmpUseSerialNumberAsClientId = _tmp_2 != 0;
          final String _tmpClientId;
          // clientId keeps its null check, so a profile without an explicit client id reads back
          // null.
          if (_cursor.isNull(_cursorIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
          }
          final boolean _tmpTopicPerEvent;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfTopicPerEvent);
          _tmpTopicPerEvent = _tmp_3 != 0;
          final boolean _tmpTopicPerCommand;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfTopicPerCommand);
          _tmpTopicPerCommand = _tmp_4 != 0;
          final boolean _tmpCleanSession;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCleanSession);
          _tmpCleanSession = _tmp_5 != 0;
          _tmpParent = new MqttConfigurationDbEntity(_tmpId,_tmpProfileId,_tmpProtocolSSL,_tmpDomain,_tmpTopicPrefix,_tmpPort,_tmpUsername,_tmpPassword,_tmpQos,_tmpUseWebsockets,_tmpKeepAliveInterval,_tmpConnectionTimeOut,_tmpSecureProtocol,_tmpUseSerialNumberAsClientId,_tmpClientId,_tmpTopicPerEvent,_tmpTopicPerCommand,_tmpCleanSession);
          MqttConfigurationDbEntity _tmpChoiceRelation = _tmpParent;
          // Replaces the placeholder. With two MQTT rows for one profile, the one read last is
          // kept.
          _map.put(_tmpKey, _tmpChoiceRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Sets each profile's single photo report configuration, with the same placeholder and putAll
   * batching as the MQTT loader.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipPhotoReportConfigurationAsdeValtalorCoreModelRulePhotoReportConfigurationDbEntity(
      final ArrayMap<String, PhotoReportConfigurationDbEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches carry keys with null values, and found entities are copied back with putAll after
    // each recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, PhotoReportConfigurationDbEntity> _tmpInnerMap = new ArrayMap<String, PhotoReportConfigurationDbEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPhotoReportConfigurationAsdeValtalorCoreModelRulePhotoReportConfigurationDbEntity(_tmpInnerMap);
          _map.putAll((java.util.Map<String, PhotoReportConfigurationDbEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, PhotoReportConfigurationDbEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPhotoReportConfigurationAsdeValtalorCoreModelRulePhotoReportConfigurationDbEntity(_tmpInnerMap);
        _map.putAll((java.util.Map<String, PhotoReportConfigurationDbEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions 0 to 4 below follow this explicit SELECT list.
    _stringBuilder.append("SELECT `id`,`profileId`,`jpegQuality`,`resolution`,`captureTimeout` FROM `PhotoReportConfiguration` WHERE `profileId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProfileId = 1;
      final int _cursorIndexOfJpegQuality = 2;
      final int _cursorIndexOfResolution = 3;
      final int _cursorIndexOfCaptureTimeout = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey  = _cursor.getString(_itemKeyIndex);
        // Only keys present in this batch are filled, and keys are tested with containsKey because
        // their values start as null.
        if (_map.containsKey(_tmpKey)) {
          final PhotoReportConfigurationDbEntity _tmpParent;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final int _tmpJpegQuality;
          // The three settings are primitives read with getInt and no null check, matching the
          // adapter.
          _tmpJpegQuality = _cursor.getInt(_cursorIndexOfJpegQuality);
          final int _tmpResolution;
          _tmpResolution = _cursor.getInt(_cursorIndexOfResolution);
          final int _tmpCaptureTimeout;
          _tmpCaptureTimeout = _cursor.getInt(_cursorIndexOfCaptureTimeout);
          _tmpParent = new PhotoReportConfigurationDbEntity(_tmpId,_tmpProfileId,_tmpJpegQuality,_tmpResolution,_tmpCaptureTimeout);
          PhotoReportConfigurationDbEntity _tmpChoiceRelation = _tmpParent;
          // Replaces the placeholder. The last matching row read for a profile wins.
          _map.put(_tmpKey, _tmpChoiceRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills scan configuration filter lists by matching continuousScanConfigId, and loads each
   * filter's scan conditions on the way.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations(
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same shared-list batching as the rule loader, with long keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _tmpInnerMap = new LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The WHERE column is continuousScanConfigId. The two loaders that follow use the same SELECT
    // list and change only this column.
    _stringBuilder.append("SELECT `id`,`continuousScanConfigId`,`elreliaExceptionIgnoreAllExceptId`,`elreliaExceptionPassAllExceptId`,`operator` FROM `ContinuousScanFilter` WHERE `continuousScanConfigId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Configuration ids are bound in ascending order, as the sparse array stores them.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is walked twice around the scan condition load, so the copy flag is true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key index points at continuousScanConfigId, the column used to place each filter into
      // its configuration's list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "continuousScanConfigId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfContinuousScanConfigId = 1;
      final int _cursorIndexOfElreliaExceptionIgnoreAllExceptId = 2;
      final int _cursorIndexOfElreliaExceptionPassAllExceptId = 3;
      final int _cursorIndexOfOperator = 4;
      // Scan conditions are keyed by filter id, so each filter's own conditions can be attached in
      // the second pass.
      final LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>> _collectionContinuousScanCondition = new LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>>();
      while (_cursor.moveToNext()) {
        // A filter with a NULL id gets no entry, so none of its scan conditions are fetched.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionContinuousScanCondition.get(_tmpKey) == null) {
            _collectionContinuousScanCondition.put(_tmpKey, new ArrayList<ContinuousScanConditionWithRelations>());
          }
        }
      }
      // Rewinds before the second pass so every filter row is read again.
      _cursor.moveToPosition(-1);
      // The scan conditions must be loaded before the second pass, which reads their filled lists.
      __fetchRelationshipContinuousScanConditionAsdeValtalorCoreModelContinuousContinuousScanConditionWithRelations(_collectionContinuousScanCondition);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          // Finds the list of the configuration this filter belongs to. A NULL key column was
          // skipped just above.
          final ArrayList<ContinuousScanFilterWithRelations> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpRelation != null) {
            final ContinuousScanFilterDbEntity _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpContinuousScanConfigId;
            if (_cursor.isNull(_cursorIndexOfContinuousScanConfigId)) {
              _tmpContinuousScanConfigId = null;
            } else {
              _tmpContinuousScanConfigId = _cursor.getInt(_cursorIndexOfContinuousScanConfigId);
            }
            final Integer _tmpElreliaExceptionIgnoreAllExceptId;
            if (_cursor.isNull(_cursorIndexOfElreliaExceptionIgnoreAllExceptId)) {
              _tmpElreliaExceptionIgnoreAllExceptId = null;
            } else {
              _tmpElreliaExceptionIgnoreAllExceptId = _cursor.getInt(_cursorIndexOfElreliaExceptionIgnoreAllExceptId);
            }
            final Integer _tmpElreliaExceptionPassAllExceptId;
            if (_cursor.isNull(_cursorIndexOfElreliaExceptionPassAllExceptId)) {
              _tmpElreliaExceptionPassAllExceptId = null;
            } else {
              _tmpElreliaExceptionPassAllExceptId = _cursor.getInt(_cursorIndexOfElreliaExceptionPassAllExceptId);
            }
            final Operator _tmpOperator;
            // The operator is converted from a plain int with no null branch, matching the
            // adapter.
            _tmpOperator = __converters.toOperator(_cursor.getInt(_cursorIndexOfOperator));
            _item_1 = new ContinuousScanFilterDbEntity(_tmpId,_tmpContinuousScanConfigId,_tmpElreliaExceptionIgnoreAllExceptId,_tmpElreliaExceptionPassAllExceptId,_tmpOperator);
            // A filter without scan conditions, or with a NULL id, gets an empty list.
            final ArrayList<ContinuousScanConditionWithRelations> _tmpContinuousScanConditionCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionContinuousScanCondition.get(_cursor.getLong(_cursorIndexOfId));
            final ArrayList<ContinuousScanConditionWithRelations> _tmpContinuousScanConditionCollection_1 = _tmpContinuousScanConditionCollection != null ? _tmpContinuousScanConditionCollection : new ArrayList<ContinuousScanConditionWithRelations>();
            // Filters are appended to the configuration's list in cursor order.
            _tmpRelation.add(new ContinuousScanFilterWithRelations(_item_1,_tmpContinuousScanConditionCollection_1));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This is the same as the loader above, but it matches filters on
   * elreliaExceptionIgnoreAllExceptId.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_1(
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _map) {
    // A configuration that no filter names through this column keeps the empty list the caller
    // created for it.
    if (_map.isEmpty()) {
      return;
    }
    // Batching and recursion follow the first filter loader exactly.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _tmpInnerMap = new LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_1(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the WHERE column differs from the first filter loader. The selected columns and their
    // order are the same, so the fixed positions below still hold.
    _stringBuilder.append("SELECT `id`,`continuousScanConfigId`,`elreliaExceptionIgnoreAllExceptId`,`elreliaExceptionPassAllExceptId`,`operator` FROM `ContinuousScanFilter` WHERE `elreliaExceptionIgnoreAllExceptId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Two passes around the nested scan condition query, so the copy flag is true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The parent key is read from elreliaExceptionIgnoreAllExceptId.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "elreliaExceptionIgnoreAllExceptId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfContinuousScanConfigId = 1;
      final int _cursorIndexOfElreliaExceptionIgnoreAllExceptId = 2;
      final int _cursorIndexOfElreliaExceptionPassAllExceptId = 3;
      final int _cursorIndexOfOperator = 4;
      final LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>> _collectionContinuousScanCondition = new LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionContinuousScanCondition.get(_tmpKey) == null) {
            _collectionContinuousScanCondition.put(_tmpKey, new ArrayList<ContinuousScanConditionWithRelations>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Each of the three filter loaders runs its own scan condition query. A filter matched by
      // more than one loader therefore has its conditions fetched once per loader and ends up with
      // separate lists.
      __fetchRelationshipContinuousScanConditionAsdeValtalorCoreModelContinuousContinuousScanConditionWithRelations(_collectionContinuousScanCondition);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          // Filters whose column is NULL were skipped above. The rest are placed under the
          // configuration id held in that column.
          final ArrayList<ContinuousScanFilterWithRelations> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpRelation != null) {
            final ContinuousScanFilterDbEntity _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpContinuousScanConfigId;
            if (_cursor.isNull(_cursorIndexOfContinuousScanConfigId)) {
              _tmpContinuousScanConfigId = null;
            } else {
              _tmpContinuousScanConfigId = _cursor.getInt(_cursorIndexOfContinuousScanConfigId);
            }
            final Integer _tmpElreliaExceptionIgnoreAllExceptId;
            if (_cursor.isNull(_cursorIndexOfElreliaExceptionIgnoreAllExceptId)) {
              _tmpElreliaExceptionIgnoreAllExceptId = null;
            } else {
              _tmpElreliaExceptionIgnoreAllExceptId = _cursor.getInt(_cursorIndexOfElreliaExceptionIgnoreAllExceptId);
            }
            final Integer _tmpElreliaExceptionPassAllExceptId;
            if (_cursor.isNull(_cursorIndexOfElreliaExceptionPassAllExceptId)) {
              _tmpElreliaExceptionPassAllExceptId = null;
            } else {
              _tmpElreliaExceptionPassAllExceptId = _cursor.getInt(_cursorIndexOfElreliaExceptionPassAllExceptId);
            }
            final Operator _tmpOperator;
            _tmpOperator = __converters.toOperator(_cursor.getInt(_cursorIndexOfOperator));
            _item_1 = new ContinuousScanFilterDbEntity(_tmpId,_tmpContinuousScanConfigId,_tmpElreliaExceptionIgnoreAllExceptId,_tmpElreliaExceptionPassAllExceptId,_tmpOperator);
            final ArrayList<ContinuousScanConditionWithRelations> _tmpContinuousScanConditionCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionContinuousScanCondition.get(_cursor.getLong(_cursorIndexOfId));
            final ArrayList<ContinuousScanConditionWithRelations> _tmpContinuousScanConditionCollection_1 = _tmpContinuousScanConditionCollection != null ? _tmpContinuousScanConditionCollection : new ArrayList<ContinuousScanConditionWithRelations>();
            // Each match creates a new filter object, so a filter also reached through another
            // column is a distinct object in each list.
            _tmpRelation.add(new ContinuousScanFilterWithRelations(_item_1,_tmpContinuousScanConditionCollection_1));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This is the same again, but it matches filters on elreliaExceptionPassAllExceptId.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_2(
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _map) {
    // An empty map means no configuration ids, so nothing is queried.
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as the other two filter loaders.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>> _tmpInnerMap = new LongSparseArray<ArrayList<ContinuousScanFilterWithRelations>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_2(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipContinuousScanFilterAsdeValtalorCoreModelContinuousContinuousScanFilterWithRelations_2(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on elreliaExceptionPassAllExceptId, with the same columns and positions as the other
    // two filter loaders.
    _stringBuilder.append("SELECT `id`,`continuousScanConfigId`,`elreliaExceptionIgnoreAllExceptId`,`elreliaExceptionPassAllExceptId`,`operator` FROM `ContinuousScanFilter` WHERE `elreliaExceptionPassAllExceptId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Two passes around the nested scan condition query, so the copy flag is true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key index is taken from elreliaExceptionPassAllExceptId, the column this loader
      // matches on.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "elreliaExceptionPassAllExceptId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfContinuousScanConfigId = 1;
      final int _cursorIndexOfElreliaExceptionIgnoreAllExceptId = 2;
      final int _cursorIndexOfElreliaExceptionPassAllExceptId = 3;
      final int _cursorIndexOfOperator = 4;
      final LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>> _collectionContinuousScanCondition = new LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionContinuousScanCondition.get(_tmpKey) == null) {
            _collectionContinuousScanCondition.put(_tmpKey, new ArrayList<ContinuousScanConditionWithRelations>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Loads the conditions for the filters found through this column, independently of the other
      // two loaders.
      __fetchRelationshipContinuousScanConditionAsdeValtalorCoreModelContinuousContinuousScanConditionWithRelations(_collectionContinuousScanCondition);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          // Places each filter under the configuration id held in the pass-all-except column.
          final ArrayList<ContinuousScanFilterWithRelations> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpRelation != null) {
            final ContinuousScanFilterDbEntity _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpContinuousScanConfigId;
            if (_cursor.isNull(_cursorIndexOfContinuousScanConfigId)) {
              _tmpContinuousScanConfigId = null;
            } else {
              _tmpContinuousScanConfigId = _cursor.getInt(_cursorIndexOfContinuousScanConfigId);
            }
            final Integer _tmpElreliaExceptionIgnoreAllExceptId;
            if (_cursor.isNull(_cursorIndexOfElreliaExceptionIgnoreAllExceptId)) {
              _tmpElreliaExceptionIgnoreAllExceptId = null;
            } else {
              _tmpElreliaExceptionIgnoreAllExceptId = _cursor.getInt(_cursorIndexOfElreliaExceptionIgnoreAllExceptId);
            }
            final Integer _tmpElreliaExceptionPassAllExceptId;
            if (_cursor.isNull(_cursorIndexOfElreliaExceptionPassAllExceptId)) {
              _tmpElreliaExceptionPassAllExceptId = null;
            } else {
              _tmpElreliaExceptionPassAllExceptId = _cursor.getInt(_cursorIndexOfElreliaExceptionPassAllExceptId);
            }
            final Operator _tmpOperator;
            _tmpOperator = __converters.toOperator(_cursor.getInt(_cursorIndexOfOperator));
            _item_1 = new ContinuousScanFilterDbEntity(_tmpId,_tmpContinuousScanConfigId,_tmpElreliaExceptionIgnoreAllExceptId,_tmpElreliaExceptionPassAllExceptId,_tmpOperator);
            final ArrayList<ContinuousScanConditionWithRelations> _tmpContinuousScanConditionCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionContinuousScanCondition.get(_cursor.getLong(_cursorIndexOfId));
            final ArrayList<ContinuousScanConditionWithRelations> _tmpContinuousScanConditionCollection_1 = _tmpContinuousScanConditionCollection != null ? _tmpContinuousScanConditionCollection : new ArrayList<ContinuousScanConditionWithRelations>();
            // Appends the filter and its scan conditions to that configuration's pass-all-except
            // list.
            _tmpRelation.add(new ContinuousScanFilterWithRelations(_item_1,_tmpContinuousScanConditionCollection_1));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each filter's scan condition list through filterId, and loads each scan condition's own
   * conditions on the way.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipContinuousScanConditionAsdeValtalorCoreModelContinuousContinuousScanConditionWithRelations(
      final LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same shared-list batching as the other long-keyed list loaders.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>> _tmpInnerMap = new LongSparseArray<ArrayList<ContinuousScanConditionWithRelations>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipContinuousScanConditionAsdeValtalorCoreModelContinuousContinuousScanConditionWithRelations(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipContinuousScanConditionAsdeValtalorCoreModelContinuousContinuousScanConditionWithRelations(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Scan conditions link to their filter only through filterId.
    _stringBuilder.append("SELECT `id`,`filterId`,`operator` FROM `ContinuousScanCondition` WHERE `filterId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is walked twice around the nested condition load, so the copy flag is true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "filterId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfOperator = 2;
      // Conditions are keyed by scan condition id, to be matched later against the
      // continuousScanConditionId column.
      final LongSparseArray<ArrayList<ConditionDbEntity>> _collectionConditions = new LongSparseArray<ArrayList<ConditionDbEntity>>();
      while (_cursor.moveToNext()) {
        // A scan condition with a NULL id gets no entry and so no conditions.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionConditions.get(_tmpKey) == null) {
            _collectionConditions.put(_tmpKey, new ArrayList<ConditionDbEntity>());
          }
        }
      }
      // Rewinds so every scan condition row is read again in the second pass.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, which attaches the lists this call fills.
      __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity_1(_collectionConditions);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          // Scan conditions with a NULL filterId were skipped above; the rest go into their
          // filter's list.
          final ArrayList<ContinuousScanConditionWithRelations> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpRelation != null) {
            final ContinuousScanConditionDbEntity _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpFilterId;
            if (_cursor.isNull(_cursorIndexOfFilterId)) {
              _tmpFilterId = null;
            } else {
              _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
            }
            final Operator _tmpOperator;
            // The operator is read as a plain int and converted, the same as for filters.
            _tmpOperator = __converters.toOperator(_cursor.getInt(_cursorIndexOfOperator));
            _item_1 = new ContinuousScanConditionDbEntity(_tmpId,_tmpFilterId,_tmpOperator);
            final ArrayList<ConditionDbEntity> _tmpConditionsCollection = _cursor.isNull(_cursorIndexOfId) ? null : _collectionConditions.get(_cursor.getLong(_cursorIndexOfId));
            final ArrayList<ConditionDbEntity> _tmpConditionsCollection_1 = _tmpConditionsCollection != null ? _tmpConditionsCollection : new ArrayList<ConditionDbEntity>();
            // A scan condition with no conditions gets an empty list rather than null.
            _tmpRelation.add(new ContinuousScanConditionWithRelations(_item_1,_tmpConditionsCollection_1));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same SELECT as the rule-level condition loader, but matched on continuousScanConditionId. A
   * condition row with both parent columns set is loaded once under its rule and once under its
   * scan condition.
   */
  @SuppressWarnings("AvoidNestedMethodInvocations")
  private void __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity_1(
      final LongSparseArray<ArrayList<ConditionDbEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batching and recursion follow the rule-level condition loader.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<ConditionDbEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ConditionDbEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity_1(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipConditionAsdeValtalorCoreModelRuleConditionDbEntity_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the WHERE column differs from the ruleId loader; positions 0 to 4 are the same.
    _stringBuilder.append("SELECT `id`,`ruleId`,`continuousScanConditionId`,`type`,`bundledData` FROM `Condition` WHERE `continuousScanConditionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // One pass with no nested query, so the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key index points at continuousScanConditionId, the column used to place each
      // condition.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "continuousScanConditionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRuleId = 1;
      final int _cursorIndexOfContinuousScanConditionId = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfBundledData = 4;
      while(_cursor.moveToNext()) {
        // Conditions with a NULL continuousScanConditionId are skipped; they belong only to rules.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<ConditionDbEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpRelation != null) {
            final ConditionDbEntity _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpRuleId;
            if (_cursor.isNull(_cursorIndexOfRuleId)) {
              _tmpRuleId = null;
            } else {
              _tmpRuleId = _cursor.getInt(_cursorIndexOfRuleId);
            }
            final Integer _tmpContinuousScanConditionId;
            if (_cursor.isNull(_cursorIndexOfContinuousScanConditionId)) {
              _tmpContinuousScanConditionId = null;
            } else {
              _tmpContinuousScanConditionId = _cursor.getInt(_cursorIndexOfContinuousScanConditionId);
            }
            final ConditionType _tmpType;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfType);
            }
            // The type is converted from a nullable Integer, so a NULL type reads back null.
            _tmpType = __converters.fromConditionType(_tmp);
            final SerialBundle _tmpBundledData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBundledData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBundledData);
            }
            _tmpBundledData = __converters.fromSerialBundle(_tmp_1);
            _item_1 = new ConditionDbEntity(_tmpId,_tmpRuleId,_tmpContinuousScanConditionId,_tmpType,_tmpBundledData);
            // Conditions join their scan condition's list in cursor order, which has no ORDER BY
            // behind it.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
