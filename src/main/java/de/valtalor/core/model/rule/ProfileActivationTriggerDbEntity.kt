/*
 * Room table of activation triggers, each row belonging to one profile through profileId; deleting
 * that profile also deletes its trigger rows.
 */
package de.valtalor.core.model.rule

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "profile_activation_triggers",
    foreignKeys = [
        (ForeignKey(
            entity = ProfileDbEntity::class,
            parentColumns = ["id"],
            childColumns = ["profileId"],
            onDelete = ForeignKey.CASCADE
        ))
    ]
)
/**
 * A null id lets Room assign the key on insert; packageName and className may each be left null.
 */
data class ProfileActivationTriggerDbEntity(@PrimaryKey(autoGenerate = true) val id: Int? = null,
                                            val profileId: String,
                                            val packageName: String? = null,
                                            val className: String? = null
)
