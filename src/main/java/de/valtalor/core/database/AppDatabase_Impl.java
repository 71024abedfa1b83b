/*
 * Defines the concrete Room database: it creates a twelve-table SQLite schema, checks an existing
 * file against that schema on open, and hands out the two DAO implementations. Room calls
 * createOpenHelper, and the RoomOpenHelper built there routes SQLite lifecycle events into an
 * anonymous delegate. That delegate creates tables on a new file, drops them on a destructive
 * migration, turns on foreign-key enforcement at each open, and compares the live schema with the
 * expected one. Profile is the root of ON DELETE CASCADE chains that reach every other table
 * except FirmwareUpdateHistory. The same table list appears in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a table change must be made
 * in all five.
 */
package de.valtalor.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase that supplies the open helper, invalidation tracker, table
 * clearing and lazily built DAO singletons. Each DAO is created at most once per database instance
 * and is given this object so it can run queries through it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the ConfigurationDao once it is built, and is null until then. It is volatile so the
   * unlocked read in configurationDao() sees either null or a fully constructed object, never one
   * that is only partly initialised.
   */
  private volatile ConfigurationDao _configurationDao;

  /**
   * Holds the FirmwareUpdateHistoryDao once it is built, and is null until then. It is volatile
   * for the same double-checked locking reason as _configurationDao.
   */
  private volatile FirmwareUpdateHistoryDao _firmwareUpdateHistoryDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
   * wraps the delegate below, and the factory from the configuration wraps the RoomOpenHelper.
   * SQLite create, upgrade and open events therefore reach createAllTables, the migrations,
   * onValidateSchema and onOpen, in the order the helper chooses.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is constructed with schema version 32. The two strings after the delegate are
    // the identity hash and the legacy hash. On open, RoomOpenHelper compares them with the value
    // stored in room_master_table to detect a file that was written with a different schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      // Runs only on a new, empty database file. Every statement uses IF NOT EXISTS, so running it
      // again leaves existing tables alone. A table may declare a foreign key to a table that is
      // created later in this method, because SQLite resolves foreign-key targets when rows are
      // written, not when the table is created.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // An Action row belongs to a Rule through ruleId. When that Rule is deleted, the Action is
        // deleted with it. ruleId is nullable, so an Action with no Rule is allowed and is never
        // cascaded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ruleId` INTEGER, `type` INTEGER NOT NULL, `bundledData` TEXT NOT NULL, FOREIGN KEY(`ruleId`) REFERENCES `Rule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A Condition can hang off a Rule, a ContinuousScanCondition, or both, through two
        // separate nullable keys. Deleting either parent removes the Condition, because each key
        // cascades on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Condition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ruleId` INTEGER, `continuousScanConditionId` INTEGER, `type` INTEGER NOT NULL, `bundledData` TEXT NOT NULL, FOREIGN KEY(`ruleId`) REFERENCES `Rule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`continuousScanConditionId`) REFERENCES `ContinuousScanCondition`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Rule references Profile by its TEXT id, not by an integer. Deleting a Profile deletes
        // its Rules, and that deletion cascades on to their Action and Condition rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This is the only table besides Profile that has no foreign key, so firmware history rows
        // outlive the deletion of any Profile. Here id is declared last. Validation looks columns
        // up by name, so column order does not matter there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FirmwareUpdateHistory` (`currentFirmware` TEXT NOT NULL, `targetFirmware` TEXT NOT NULL, `deviceSerialNumber` TEXT NOT NULL, `wasSuccessful` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Profile is the one table whose key is a caller-supplied TEXT id rather than an
        // AUTOINCREMENT integer. The key is declared in a separate PRIMARY KEY clause, with the
        // column marked NOT NULL. For example, deleting a Profile with id "p1" removes its Rules,
        // and through them their Actions and Conditions. It also removes its triggers, its
        // firmware, MQTT and photo configurations, and its ContinuousScanConfig, which in turn
        // cascades to the filters and conditions below it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `revision` INTEGER, `configurationId` TEXT, `configurationTag` TEXT, `textInputKeyboardMode` INTEGER, `keyboardTheme` INTEGER, `minimizedKeyboardConfig` TEXT, `portraitAlphanumericKeyboardVariant` INTEGER, `landscapeAlphanumericKeyboardVariant` INTEGER, `portraitNumericKeyboardVariant` INTEGER, `landscapeNumericKeyboardVariant` INTEGER, `markConfig` BLOB, `supervisorPasswordHash` TEXT, `shouldShowMainLauncherIcon` INTEGER NOT NULL, `webSocketPort` INTEGER, `qrCodeConfigurationEnabled` INTEGER NOT NULL, `qrCodeProvisioningEnabled` INTEGER NOT NULL, `beaconScanningEnabled` INTEGER NOT NULL, `pairingConfigTimeout` INTEGER NOT NULL, `pairingConfigScan2PairEnabled` INTEGER NOT NULL, `pairingConfigProximityEnabled` INTEGER NOT NULL, `pairingConfigProximityRssi` INTEGER, PRIMARY KEY(`id`))");
        // Each activation trigger belongs to exactly one Profile, because profileId is NOT NULL.
        // Both packageName and className may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileActivationTrigger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `packageName` TEXT, `className` TEXT, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each firmware update config row belongs to one Profile and is removed with it. The three
        // firmwareTarget columns are nullable, while the firmwareInfo columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FirmwareUpdateConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `firmwareSources` TEXT NOT NULL, `deploymentOption` INTEGER NOT NULL, `firmwareTargetInternalFirmware` INTEGER, `firmwareTargetUri` TEXT, `firmwareTargetUrl` TEXT, `firmwareInfoVersion` TEXT NOT NULL, `firmwareInfoHwSwVariant` INTEGER NOT NULL, `firmwareInfoSignageVariant` INTEGER NOT NULL, `firmwareInfoBuildVariant` INTEGER NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each continuous scan config belongs to one Profile. Most of its settings are nullable,
        // but positiveFeedback and isNegativeFeedbackEnabled are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContinuousScanConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `isEnabled` INTEGER, `scanSessionMode` INTEGER, `deduplication` INTEGER, `nonMatchedBarcodeAction` INTEGER, `barcodesGroupingEnabled` INTEGER, `barcodesGroupingSeparator` TEXT, `suffixGlobalSuffix` TEXT, `outputDelay` INTEGER, `positiveFeedback` INTEGER NOT NULL, `isNegativeFeedbackEnabled` INTEGER NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A filter can point at a ContinuousScanConfig through any of three nullable columns, and
        // each has its own cascading key. Deleting a config therefore removes every filter that
        // refers to it in any of those three columns, not only through continuousScanConfigId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContinuousScanFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `continuousScanConfigId` INTEGER, `elreliaExceptionIgnoreAllExceptId` INTEGER, `elreliaExceptionPassAllExceptId` INTEGER, `operator` INTEGER NOT NULL, FOREIGN KEY(`continuousScanConfigId`) REFERENCES `ContinuousScanConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`elreliaExceptionIgnoreAllExceptId`) REFERENCES `ContinuousScanConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`elreliaExceptionPassAllExceptId`) REFERENCES `ContinuousScanConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A condition belongs to a filter and goes when the filter is deleted. Condition rows that
        // reference this table through continuousScanConditionId are then deleted in turn. This
        // makes the chain ContinuousScanConfig to filter to scan condition to Condition.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContinuousScanCondition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterId` INTEGER, `operator` INTEGER NOT NULL, FOREIGN KEY(`filterId`) REFERENCES `ContinuousScanFilter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each MQTT settings row belongs to one Profile and is deleted with it. protocolSSL and
        // domain are the only NOT NULL text columns; the rest of the text fields may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MqttConfiguration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `protocolSSL` TEXT NOT NULL, `domain` TEXT NOT NULL, `topicPrefix` TEXT, `port` INTEGER, `username` TEXT, `password` TEXT, `qos` INTEGER NOT NULL, `useWebsockets` INTEGER NOT NULL, `keepAliveInterval` INTEGER NOT NULL, `connectionTimeOut` INTEGER NOT NULL, `secureProtocol` INTEGER NOT NULL, `useSerialNumberAsClientId` INTEGER NOT NULL, `clientId` TEXT, `topicPerEvent` INTEGER NOT NULL, `topicPerCommand` INTEGER NOT NULL, `cleanSession` INTEGER NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each photo report settings row belongs to one Profile and is deleted with it. All three
        // of its settings are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoReportConfiguration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `jpegQuality` INTEGER NOT NULL, `resolution` INTEGER NOT NULL, `captureTimeout` INTEGER NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `Profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room keeps its bookkeeping in room_master_table, which is not one of the entity tables.
        // That is why it is missing from dropAllTables, clearAllTables and the invalidation
        // tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under a fixed row key, and INSERT OR REPLACE overwrites any
        // earlier value. This string must equal the identity hash passed to RoomOpenHelper below,
        // or the next open treats the file as having a mismatched schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7da2d50000e0a2a9cdaeab05975928e8')");
      }

      // Called when Room falls back to destructive migration. It drops the twelve entity tables,
      // so the data is lost and createAllTables can rebuild them. Registered callbacks are told
      // only after all drops have run.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Action`");
        _db.execSQL("DROP TABLE IF EXISTS `Condition`");
        _db.execSQL("DROP TABLE IF EXISTS `Rule`");
        _db.execSQL("DROP TABLE IF EXISTS `FirmwareUpdateHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileActivationTrigger`");
        _db.execSQL("DROP TABLE IF EXISTS `FirmwareUpdateConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `ContinuousScanConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `ContinuousScanFilter`");
        _db.execSQL("DROP TABLE IF EXISTS `ContinuousScanCondition`");
        _db.execSQL("DROP TABLE IF EXISTS `MqttConfiguration`");
        _db.execSQL("DROP TABLE IF EXISTS `PhotoReportConfiguration`");
        // mCallbacks comes from the base RoomDatabase and may be null when no callbacks were
        // registered, so it is checked first. Looping by index calls every callback in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist on a freshly created file. All it does is pass the database to
      // each registered callback in order, so any seed data those callbacks insert can rely on the
      // full schema.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation, migration and validation have finished. Storing
      // mDatabase first lets the base class use this connection. The tracker and the callbacks are
      // then set up against a connection that already enforces foreign keys.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the InvalidationTracker on this connection so that writes to the tracked tables
        // can be reported to observers. This needs mDatabase, which is why it follows that
        // assignment.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes the FTS sync triggers through DBUtil so that
      // migrations can alter tables without those triggers getting in the way.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks each of the twelve tables in turn. For each, it builds the expected TableInfo,
      // reads the live one from the file, and stops at the first mismatch. The failure message
      // names the table and entity class and prints both the expected and the found descriptions.
      // A true result is returned only when all twelve tables match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The map is keyed by column name, with a capacity equal to the column count. Column
        // arguments are name, SQL type, notNull, primary-key position, default value and origin.
        // For example, id is INTEGER, nullable, primary-key position 1 and has no default. It is
        // nullable because the DDL says INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAction = new HashMap<String, TableInfo.Column>(4);
        _columnsAction.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("ruleId", new TableInfo.Column("ruleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("bundledData", new TableInfo.Column("bundledData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAction = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. They must spell out the same
        // CASCADE and NO ACTION clauses as the CREATE statement, or the comparison fails.
        _foreignKeysAction.add(new TableInfo.ForeignKey("Rule", "CASCADE", "NO ACTION", Arrays.asList("ruleId"), Arrays.asList("id")));
        // None of these tables declares an index, so every expected index set is empty. An index
        // added to the file by hand would make validation fail.
        final HashSet<TableInfo.Index> _indicesAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAction = new TableInfo("Action", _columnsAction, _foreignKeysAction, _indicesAction);
        // Reads the table as it exists in the open file: its columns, foreign keys and indices. If
        // the table is missing, the result does not equal the expected description.
        final TableInfo _existingAction = TableInfo.read(_db, "Action");
        // The equality check covers the table name, columns, foreign keys and indices together.
        // Any single difference, such as a column that has lost NOT NULL, returns a failing result
        // right away, and the later tables are not checked.
        if (!_infoAction.equals(_existingAction)) {
          return new RoomOpenHelper.ValidationResult(false, "Action(de.valtalor.core.model.rule.ActionDbEntity).\n"
                  + " Expected:\n" + _infoAction + "\n"
                  + " Found:\n" + _existingAction);
        }
        // Condition is expected to have two foreign keys, one to Rule and one to
        // ContinuousScanCondition. Both keys must be present.
        final HashMap<String, TableInfo.Column> _columnsCondition = new HashMap<String, TableInfo.Column>(5);
        _columnsCondition.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("ruleId", new TableInfo.Column("ruleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("continuousScanConditionId", new TableInfo.Column("continuousScanConditionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCondition.put("bundledData", new TableInfo.Column("bundledData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCondition = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCondition.add(new TableInfo.ForeignKey("Rule", "CASCADE", "NO ACTION", Arrays.asList("ruleId"), Arrays.asList("id")));
        _foreignKeysCondition.add(new TableInfo.ForeignKey("ContinuousScanCondition", "CASCADE", "NO ACTION", Arrays.asList("continuousScanConditionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCondition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCondition = new TableInfo("Condition", _columnsCondition, _foreignKeysCondition, _indicesCondition);
        final TableInfo _existingCondition = TableInfo.read(_db, "Condition");
        if (!_infoCondition.equals(_existingCondition)) {
          return new RoomOpenHelper.ValidationResult(false, "Condition(de.valtalor.core.model.rule.ConditionDbEntity).\n"
                  + " Expected:\n" + _infoCondition + "\n"
                  + " Found:\n" + _existingCondition);
        }
        // Rule has three columns. profileId is TEXT and NOT NULL, matching the type of Profile.id.
        final HashMap<String, TableInfo.Column> _columnsRule = new HashMap<String, TableInfo.Column>(3);
        _columnsRule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRule = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRule.add(new TableInfo.ForeignKey("Profile", "CASCADE", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRule = new TableInfo("Rule", _columnsRule, _foreignKeysRule, _indicesRule);
        final TableInfo _existingRule = TableInfo.read(_db, "Rule");
        if (!_infoRule.equals(_existingRule)) {
          return new RoomOpenHelper.ValidationResult(false, "Rule(de.valtalor.core.model.rule.RuleDbEntity).\n"
                  + " Expected:\n" + _infoRule + "\n"
                  + " Found:\n" + _existingRule);
        }
        // Lists id last, as in the CREATE statement. Because the map is keyed by name, a file
        // whose columns are in another order still matches as long as each column's attributes
        // agree.
        final HashMap<String, TableInfo.Column> _columnsFirmwareUpdateHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsFirmwareUpdateHistory.put("currentFirmware", new TableInfo.Column("currentFirmware", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateHistory.put("targetFirmware", new TableInfo.Column("targetFirmware", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateHistory.put("deviceSerialNumber", new TableInfo.Column("deviceSerialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateHistory.put("wasSuccessful", new TableInfo.Column("wasSuccessful", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirmwareUpdateHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirmwareUpdateHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirmwareUpdateHistory = new TableInfo("FirmwareUpdateHistory", _columnsFirmwareUpdateHistory, _foreignKeysFirmwareUpdateHistory, _indicesFirmwareUpdateHistory);
        final TableInfo _existingFirmwareUpdateHistory = TableInfo.read(_db, "FirmwareUpdateHistory");
        if (!_infoFirmwareUpdateHistory.equals(_existingFirmwareUpdateHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "FirmwareUpdateHistory(de.valtalor.core.model.history.FirmwareUpdateHistory).\n"
                  + " Expected:\n" + _infoFirmwareUpdateHistory + "\n"
                  + " Found:\n" + _existingFirmwareUpdateHistory);
        }
        // Profile has 23 columns, so the map is sized to 23.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(23);
        // Unlike the integer ids, Profile.id is expected to be NOT NULL, because the CREATE
        // statement marks it so. Its primary-key position is 1.
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("revision", new TableInfo.Column("revision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("configurationId", new TableInfo.Column("configurationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("configurationTag", new TableInfo.Column("configurationTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("textInputKeyboardMode", new TableInfo.Column("textInputKeyboardMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("keyboardTheme", new TableInfo.Column("keyboardTheme", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("minimizedKeyboardConfig", new TableInfo.Column("minimizedKeyboardConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("portraitAlphanumericKeyboardVariant", new TableInfo.Column("portraitAlphanumericKeyboardVariant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("landscapeAlphanumericKeyboardVariant", new TableInfo.Column("landscapeAlphanumericKeyboardVariant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("portraitNumericKeyboardVariant", new TableInfo.Column("portraitNumericKeyboardVariant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("landscapeNumericKeyboardVariant", new TableInfo.Column("landscapeNumericKeyboardVariant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // markConfig is the only BLOB column in the schema.
        _columnsProfile.put("markConfig", new TableInfo.Column("markConfig", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("supervisorPasswordHash", new TableInfo.Column("supervisorPasswordHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("shouldShowMainLauncherIcon", new TableInfo.Column("shouldShowMainLauncherIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("webSocketPort", new TableInfo.Column("webSocketPort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("qrCodeConfigurationEnabled", new TableInfo.Column("qrCodeConfigurationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("qrCodeProvisioningEnabled", new TableInfo.Column("qrCodeProvisioningEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("beaconScanningEnabled", new TableInfo.Column("beaconScanningEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("pairingConfigTimeout", new TableInfo.Column("pairingConfigTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("pairingConfigScan2PairEnabled", new TableInfo.Column("pairingConfigScan2PairEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("pairingConfigProximityEnabled", new TableInfo.Column("pairingConfigProximityEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("pairingConfigProximityRssi", new TableInfo.Column("pairingConfigProximityRssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Profile has no foreign keys; it is only ever the referenced side.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(de.valtalor.core.model.rule.ProfileDbEntity).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Trigger rows must keep the NOT NULL profileId and its cascading key to Profile.
        final HashMap<String, TableInfo.Column> _columnsProfileActivationTrigger = new HashMap<String, TableInfo.Column>(4);
        _columnsProfileActivationTrigger.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileActivationTrigger.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileActivationTrigger.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileActivationTrigger.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileActivationTrigger = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProfileActivationTrigger.add(new TableInfo.ForeignKey("Profile", "CASCADE", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProfileActivationTrigger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileActivationTrigger = new TableInfo("ProfileActivationTrigger", _columnsProfileActivationTrigger, _foreignKeysProfileActivationTrigger, _indicesProfileActivationTrigger);
        final TableInfo _existingProfileActivationTrigger = TableInfo.read(_db, "ProfileActivationTrigger");
        if (!_infoProfileActivationTrigger.equals(_existingProfileActivationTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileActivationTrigger(de.valtalor.core.model.rule.ProfileActivationTriggerDbEntity).\n"
                  + " Expected:\n" + _infoProfileActivationTrigger + "\n"
                  + " Found:\n" + _existingProfileActivationTrigger);
        }
        // The firmware config table has 11 columns, and its only foreign key points to Profile.
        final HashMap<String, TableInfo.Column> _columnsFirmwareUpdateConfig = new HashMap<String, TableInfo.Column>(11);
        _columnsFirmwareUpdateConfig.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareSources", new TableInfo.Column("firmwareSources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("deploymentOption", new TableInfo.Column("deploymentOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareTargetInternalFirmware", new TableInfo.Column("firmwareTargetInternalFirmware", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareTargetUri", new TableInfo.Column("firmwareTargetUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareTargetUrl", new TableInfo.Column("firmwareTargetUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareInfoVersion", new TableInfo.Column("firmwareInfoVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareInfoHwSwVariant", new TableInfo.Column("firmwareInfoHwSwVariant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareInfoSignageVariant", new TableInfo.Column("firmwareInfoSignageVariant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareUpdateConfig.put("firmwareInfoBuildVariant", new TableInfo.Column("firmwareInfoBuildVariant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirmwareUpdateConfig = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFirmwareUpdateConfig.add(new TableInfo.ForeignKey("Profile", "CASCADE", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFirmwareUpdateConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirmwareUpdateConfig = new TableInfo("FirmwareUpdateConfig", _columnsFirmwareUpdateConfig, _foreignKeysFirmwareUpdateConfig, _indicesFirmwareUpdateConfig);
        final TableInfo _existingFirmwareUpdateConfig = TableInfo.read(_db, "FirmwareUpdateConfig");
        if (!_infoFirmwareUpdateConfig.equals(_existingFirmwareUpdateConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "FirmwareUpdateConfig(de.valtalor.core.model.rule.FirmwareUpdateConfigDbEntity).\n"
                  + " Expected:\n" + _infoFirmwareUpdateConfig + "\n"
                  + " Found:\n" + _existingFirmwareUpdateConfig);
        }
        // The continuous scan config table has 12 columns. Only id and profileId, plus the two
        // feedback columns, are constrained as primary key or NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsContinuousScanConfig = new HashMap<String, TableInfo.Column>(12);
        _columnsContinuousScanConfig.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("scanSessionMode", new TableInfo.Column("scanSessionMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("deduplication", new TableInfo.Column("deduplication", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("nonMatchedBarcodeAction", new TableInfo.Column("nonMatchedBarcodeAction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("barcodesGroupingEnabled", new TableInfo.Column("barcodesGroupingEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("barcodesGroupingSeparator", new TableInfo.Column("barcodesGroupingSeparator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("suffixGlobalSuffix", new TableInfo.Column("suffixGlobalSuffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("outputDelay", new TableInfo.Column("outputDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("positiveFeedback", new TableInfo.Column("positiveFeedback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanConfig.put("isNegativeFeedbackEnabled", new TableInfo.Column("isNegativeFeedbackEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContinuousScanConfig = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContinuousScanConfig.add(new TableInfo.ForeignKey("Profile", "CASCADE", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContinuousScanConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContinuousScanConfig = new TableInfo("ContinuousScanConfig", _columnsContinuousScanConfig, _foreignKeysContinuousScanConfig, _indicesContinuousScanConfig);
        final TableInfo _existingContinuousScanConfig = TableInfo.read(_db, "ContinuousScanConfig");
        if (!_infoContinuousScanConfig.equals(_existingContinuousScanConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "ContinuousScanConfig(de.valtalor.core.model.continuous.ContinuousScanConfigDbEntity).\n"
                  + " Expected:\n" + _infoContinuousScanConfig + "\n"
                  + " Found:\n" + _existingContinuousScanConfig);
        }
        // The filter table has five columns, and all three reference columns are expected to be
        // nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsContinuousScanFilter = new HashMap<String, TableInfo.Column>(5);
        _columnsContinuousScanFilter.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanFilter.put("continuousScanConfigId", new TableInfo.Column("continuousScanConfigId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanFilter.put("elreliaExceptionIgnoreAllExceptId", new TableInfo.Column("elreliaExceptionIgnoreAllExceptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanFilter.put("elreliaExceptionPassAllExceptId", new TableInfo.Column("elreliaExceptionPassAllExceptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanFilter.put("operator", new TableInfo.Column("operator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The set holds three keys that target the same table and differ only in their local
        // column. All three must exist with CASCADE for the comparison to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContinuousScanFilter = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysContinuousScanFilter.add(new TableInfo.ForeignKey("ContinuousScanConfig", "CASCADE", "NO ACTION", Arrays.asList("continuousScanConfigId"), Arrays.asList("id")));
        _foreignKeysContinuousScanFilter.add(new TableInfo.ForeignKey("ContinuousScanConfig", "CASCADE", "NO ACTION", Arrays.asList("elreliaExceptionIgnoreAllExceptId"), Arrays.asList("id")));
        _foreignKeysContinuousScanFilter.add(new TableInfo.ForeignKey("ContinuousScanConfig", "CASCADE", "NO ACTION", Arrays.asList("elreliaExceptionPassAllExceptId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContinuousScanFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContinuousScanFilter = new TableInfo("ContinuousScanFilter", _columnsContinuousScanFilter, _foreignKeysContinuousScanFilter, _indicesContinuousScanFilter);
        final TableInfo _existingContinuousScanFilter = TableInfo.read(_db, "ContinuousScanFilter");
        if (!_infoContinuousScanFilter.equals(_existingContinuousScanFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "ContinuousScanFilter(de.valtalor.core.model.continuous.ContinuousScanFilterDbEntity).\n"
                  + " Expected:\n" + _infoContinuousScanFilter + "\n"
                  + " Found:\n" + _existingContinuousScanFilter);
        }
        // The scan condition table expects a single cascading key from filterId to
        // ContinuousScanFilter.
        final HashMap<String, TableInfo.Column> _columnsContinuousScanCondition = new HashMap<String, TableInfo.Column>(3);
        _columnsContinuousScanCondition.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanCondition.put("filterId", new TableInfo.Column("filterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinuousScanCondition.put("operator", new TableInfo.Column("operator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContinuousScanCondition = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContinuousScanCondition.add(new TableInfo.ForeignKey("ContinuousScanFilter", "CASCADE", "NO ACTION", Arrays.asList("filterId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContinuousScanCondition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContinuousScanCondition = new TableInfo("ContinuousScanCondition", _columnsContinuousScanCondition, _foreignKeysContinuousScanCondition, _indicesContinuousScanCondition);
        final TableInfo _existingContinuousScanCondition = TableInfo.read(_db, "ContinuousScanCondition");
        if (!_infoContinuousScanCondition.equals(_existingContinuousScanCondition)) {
          return new RoomOpenHelper.ValidationResult(false, "ContinuousScanCondition(de.valtalor.core.model.continuous.ContinuousScanConditionDbEntity).\n"
                  + " Expected:\n" + _infoContinuousScanCondition + "\n"
                  + " Found:\n" + _existingContinuousScanCondition);
        }
        // The MQTT table has 18 columns. Its booleans and numeric settings are stored as NOT NULL
        // INTEGER, except port, which is nullable.
        final HashMap<String, TableInfo.Column> _columnsMqttConfiguration = new HashMap<String, TableInfo.Column>(18);
        _columnsMqttConfiguration.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("protocolSSL", new TableInfo.Column("protocolSSL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("topicPrefix", new TableInfo.Column("topicPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("port", new TableInfo.Column("port", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("qos", new TableInfo.Column("qos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("useWebsockets", new TableInfo.Column("useWebsockets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("keepAliveInterval", new TableInfo.Column("keepAliveInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("connectionTimeOut", new TableInfo.Column("connectionTimeOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("secureProtocol", new TableInfo.Column("secureProtocol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("useSerialNumberAsClientId", new TableInfo.Column("useSerialNumberAsClientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("topicPerEvent", new TableInfo.Column("topicPerEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("topicPerCommand", new TableInfo.Column("topicPerCommand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttConfiguration.put("cleanSession", new TableInfo.Column("cleanSession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMqttConfiguration = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMqttConfiguration.add(new TableInfo.ForeignKey("Profile", "CASCADE", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMqttConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMqttConfiguration = new TableInfo("MqttConfiguration", _columnsMqttConfiguration, _foreignKeysMqttConfiguration, _indicesMqttConfiguration);
        final TableInfo _existingMqttConfiguration = TableInfo.read(_db, "MqttConfiguration");
        if (!_infoMqttConfiguration.equals(_existingMqttConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "MqttConfiguration(de.valtalor.core.model.rule.MqttConfigurationDbEntity).\n"
                  + " Expected:\n" + _infoMqttConfiguration + "\n"
                  + " Found:\n" + _existingMqttConfiguration);
        }
        // The photo report table has five columns and one cascading key to Profile.
        final HashMap<String, TableInfo.Column> _columnsPhotoReportConfiguration = new HashMap<String, TableInfo.Column>(5);
        _columnsPhotoReportConfiguration.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoReportConfiguration.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoReportConfiguration.put("jpegQuality", new TableInfo.Column("jpegQuality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoReportConfiguration.put("resolution", new TableInfo.Column("resolution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoReportConfiguration.put("captureTimeout", new TableInfo.Column("captureTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoReportConfiguration = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotoReportConfiguration.add(new TableInfo.ForeignKey("Profile", "CASCADE", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPhotoReportConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoReportConfiguration = new TableInfo("PhotoReportConfiguration", _columnsPhotoReportConfiguration, _foreignKeysPhotoReportConfiguration, _indicesPhotoReportConfiguration);
        final TableInfo _existingPhotoReportConfiguration = TableInfo.read(_db, "PhotoReportConfiguration");
        if (!_infoPhotoReportConfiguration.equals(_existingPhotoReportConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "PhotoReportConfiguration(de.valtalor.core.model.rule.PhotoReportConfigurationDbEntity).\n"
                  + " Expected:\n" + _infoPhotoReportConfiguration + "\n"
                  + " Found:\n" + _existingPhotoReportConfiguration);
        }
        // Reached only after all twelve comparisons have passed. The null message is unused when
        // the result is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7da2d50000e0a2a9cdaeab05975928e8", "6508f3fd66ac7944ab074e8a96045207");
    // Passes the database name and the RoomOpenHelper as the SQLite callback. This is how the
    // platform's create, upgrade and open events reach the delegate defined above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the database configuration, so the concrete SQLite binding is chosen
    // by whoever built the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  /**
   * Builds the tracker that watches the twelve entity tables for writes so that observers can be
   * told about changes. The shadow-table and view maps are empty because no FTS tables or views
   * are declared here.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the tables created above exactly. A table missing from this
    // list would never notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Action","Condition","Rule","FirmwareUpdateHistory","Profile","ProfileActivationTrigger","FirmwareUpdateConfig","ContinuousScanConfig","ContinuousScanFilter","ContinuousScanCondition","MqttConfiguration","PhotoReportConfiguration");
  }

  /**
   * Empties every entity table while keeping the schema and room_master_table. Calling it from the
   * main thread fails the assertion before any work is done.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is opened first, so the DELETEs and the cleanup in the finally block
    // all run on the same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the base class rather than on _db directly, so Room's
      // own transaction and invalidation bookkeeping stays in step with it.
      super.beginTransaction();
      // With foreign keys enforced, deleting a parent before its children could fail a constraint
      // partway through. Deferring the checks until commit lets the DELETEs run in any order. By
      // commit every table is empty, so nothing is left to violate a key.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The order is not significant once checks are deferred. Cascades still fire as each parent
      // is deleted, but they find few or no rows, because the child tables are emptied in the same
      // transaction.
      _db.execSQL("DELETE FROM `Action`");
      _db.execSQL("DELETE FROM `Condition`");
      _db.execSQL("DELETE FROM `Rule`");
      _db.execSQL("DELETE FROM `FirmwareUpdateHistory`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `ProfileActivationTrigger`");
      _db.execSQL("DELETE FROM `FirmwareUpdateConfig`");
      _db.execSQL("DELETE FROM `ContinuousScanConfig`");
      _db.execSQL("DELETE FROM `ContinuousScanFilter`");
      _db.execSQL("DELETE FROM `ContinuousScanCondition`");
      _db.execSQL("DELETE FROM `MqttConfiguration`");
      _db.execSQL("DELETE FROM `PhotoReportConfiguration`");
      // Marked successful only if every DELETE returned normally. If one throws, this line is
      // skipped and endTransaction rolls the whole clear back, so no table is left half emptied.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed,
      // whether by committing or by rolling back.
      super.endTransaction();
      // The checkpoint runs after the transaction has ended so the emptied pages are copied from
      // the write-ahead log into the main file. VACUUM cannot run inside a transaction, which is
      // why it also sits after endTransaction. It is skipped when write-ahead logging is on or
      // when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.isWriteAheadLoggingEnabled() && !_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports. Room uses
   * this map to check that the database was given those converters.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirmwareUpdateHistoryDao.class, FirmwareUpdateHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so the set is empty.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty, fixed-size list, so Room has no auto-migrations to run. Any schema change
   * between versions must come from migrations supplied elsewhere, or from destructive fallback.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Returns one shared ConfigurationDao using double-checked locking. Once the field is set, the
   * fast path reads the volatile field without locking. When it is still null, the code locks on
   * this and checks again, so two threads racing here still construct only one instance.
   */
  @Override
  public ConfigurationDao configurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked read and taking the lock.
        if(_configurationDao == null) {
          // The DAO receives this database and runs its queries through it.
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern as configurationDao() and the same lock on this, so creating either
   * DAO briefly blocks the other. Each DAO is built once per database instance.
   */
  @Override
  public FirmwareUpdateHistoryDao firmwareUpdateHistoryDao() {
    if (_firmwareUpdateHistoryDao != null) {
      return _firmwareUpdateHistoryDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so that concurrent first callers share a single
        // FirmwareUpdateHistoryDao_Impl instead of each getting its own.
        if(_firmwareUpdateHistoryDao == null) {
          _firmwareUpdateHistoryDao = new FirmwareUpdateHistoryDao_Impl(this);
        }
        return _firmwareUpdateHistoryDao;
      }
    }
  }
}
