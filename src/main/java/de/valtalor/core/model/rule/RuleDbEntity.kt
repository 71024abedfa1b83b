/*
 * Room table of rules keyed by a generated id, each tied to a profile by profileId and removed
 * with it.
 */
package de.valtalor.core.model.rule

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "rules",
    foreignKeys = [
        ForeignKey(
            entity = ProfileDbEntity::class,
            parentColumns = ["id"],
            childColumns = ["profileId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class RuleDbEntity(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var profileId: String,
    var name: String
)
