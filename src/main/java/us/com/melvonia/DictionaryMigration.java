/*
 * Upgrades the dictionary Realm schema step by step. Each block handles one old version and
 * increments oldVersion, so a file at version 1 passes through every later block in order. The
 * steps add derived fields to Word, create Note and Bookmark tables, backfill them from existing
 * Word rows, and finally drop a set of tables. Data conversions run through transform callbacks
 * and queries on the same DynamicRealm passed to migrate.
 */
package us.com.melvonia;

import com.us.dictionary.model.Bookmark;
import com.us.dictionary.model.Note;
import com.us.dictionary.model.Word;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

class DictionaryMigration implements RealmMigration {

    /**
     * Holds the row visited in the previous version-2 transform call so rows can be numbered
     * consecutively; it is instance state, so it carries over between calls on the same migration
     * object.
     */
    DynamicRealmObject lastRow;

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        // Fills the new required, indexed field with a lowercase copy of each word's text, so
        // 'Apple' becomes 'apple'.
        if (oldVersion == 1) {
            schema.get(Word.getTableName())
                    .addField(Word.TEXT_CASE_INSENSITIVE_FIELD, String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set(Word.TEXT_CASE_INSENSITIVE_FIELD, obj.getString(Word.TEXT_FIELD).toLowerCase());
                        }
                    });
            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.get(Word.getTableName())
                    .addField(Word.INDEX_FIELD, Long.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Numbers rows in transform's iteration order: the first gets 0 and
                            // each next one gets the previous value plus one, giving 0, 1, 2 for
                            // three rows.
                            if (lastRow==null)
                                obj.set(Word.INDEX_FIELD, 0);
                            else
                                obj.set(Word.INDEX_FIELD, lastRow.getLong(Word.INDEX_FIELD)+1);
                            lastRow = obj;
                        }
                    });
            oldVersion++;
        }
        if (oldVersion == 3) {
            // Note is keyed by a string ID; its text field has no REQUIRED attribute, so it stays
            // nullable.
            RealmObjectSchema noteSchema = schema.create(Note.getTableName())
                    .addField(Note.ID_FIELD, String.class, FieldAttribute.PRIMARY_KEY);
            noteSchema.addField(Note.TEXT_FIELD, String.class);
            oldVersion++;
        }
        if (oldVersion == 4) {
            RealmObjectSchema noteSchema = schema.get(Note.getTableName())
                    .addField(Note.TIME_STAMP_FIELD, long.class).transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Existing notes get the migration time as their timestamp because no
                            // earlier time is stored.
                            obj.set(Note.TIME_STAMP_FIELD, System.currentTimeMillis());
                        }
                    });
            noteSchema.addField(Note.WORD_FIELD, String.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // Each note's ID must match a Word ID, because the first matching word is
                    // dereferenced directly to copy its text into the note.
                    obj.set(Note.WORD_FIELD, realm.where(Word.getTableName())
                            .equalTo(Word.ID_FIELD, obj.getString(Note.ID_FIELD))
                            .findFirst().get(Word.TEXT_FIELD));
                }
            });
            oldVersion++;
        }
        if (oldVersion == 5) {
            RealmObjectSchema bookmarkSchema = schema.create(Bookmark.getTableName())
                    .addField(Bookmark.TIME_STAMP_FIELD, long.class);
            bookmarkSchema.addField(Bookmark.TEXT_FIELD, String.class, FieldAttribute.PRIMARY_KEY);

            // Bookmarks must be created from favourite words before the favourite field is removed
            // below; each one takes the word text as its primary key and the current time as its
            // timestamp.
            for (DynamicRealmObject word: realm.where(Word.getTableName()).equalTo(Word.FAV_FIELD, true)
                    .findAll()) {
                realm.createObject(Bookmark.getTableName(), word.getString(Word.TEXT_FIELD))
                        .set(Bookmark.TIME_STAMP_FIELD, System.currentTimeMillis());
            }
            schema.get(Word.getTableName()).removeField(Word.FAV_FIELD);
            oldVersion++;
        }
        // This is the final step, so oldVersion is not incremented; it drops fifteen tables by
        // name, and versions below 1 match no block.
        if (oldVersion == 6) {

            schema.remove("AdjNoun");
            schema.remove("Cause");
            schema.remove("ClassMember");
            schema.remove("Derived");
            schema.remove("Entails");
            schema.remove("Hypernym");
            schema.remove("Hyponym");
            schema.remove("MbrMeronym");
            schema.remove("PartMeronym");
            schema.remove("Participle");
            schema.remove("Pertainym");
            schema.remove("SeeAlso");
            schema.remove("SubstMeronym");
            schema.remove("VerbFrame");
            schema.remove("VerbGroup");
        }
    }
}
