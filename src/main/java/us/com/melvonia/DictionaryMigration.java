package us.com.melvonia;

import com.us.dictionary.model.Bookmark;
import com.us.dictionary.model.Note;
import com.us.dictionary.model.Word;

import io.realm.ac;
import io.realm.ah;
import io.realm.ak;
import io.realm.g;
import io.realm.h;
import io.realm.i;

class DictionaryMigration implements ac {

    h lastRow;

    @Override
    public void a(final g realm, long oldVersion, long newVersion) {

        // The steps are chained: each one bumps oldVersion, so a file at version 1 runs every
        // later step in order. newVersion is never read.
        ak schema = realm.j();

        if (oldVersion == 1) {
            schema.a(Word.getTableName())
                    .a(Word.TEXT_CASE_INSENSITIVE_FIELD, String.class, i.INDEXED, i.REQUIRED)
                    .a(new ah.c() {
                        @Override
                        public void a(h obj) {
                            // Existing rows get a lowercase copy of TEXT_FIELD in the new field.
                            obj.a(Word.TEXT_CASE_INSENSITIVE_FIELD, (Object) obj.c(Word.TEXT_FIELD).toLowerCase());
                        }
                    });
            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.a(Word.getTableName())
                    .a(Word.INDEX_FIELD, Long.class, i.REQUIRED)
                    .a(new ah.c() {
                        @Override
                        public void a(h obj) {
                            // lastRow carries the previous object across calls, so rows are
                            // numbered 0, 1, 2 ... in the order the transform visits them.
                            if (lastRow==null)
                                obj.a(Word.INDEX_FIELD, Integer.valueOf(0));
                            else
                                obj.a(Word.INDEX_FIELD, Long.valueOf(lastRow.b(Word.INDEX_FIELD)+1));
                            lastRow = obj;
                        }
                    });
            oldVersion++;
        }
        if (oldVersion == 3) {
            ah ah = schema.b(Note.getTableName())
                    .a(Note.ID_FIELD, String.class, i.PRIMARY_KEY);
            ah.a(Note.TEXT_FIELD, String.class);
            oldVersion++;
        }
        if (oldVersion == 4) {
            ah ah = schema.a(Note.getTableName())
                    .a(Note.TIME_STAMP_FIELD, long.class).a(new ah.c() {
                        @Override
                        public void a(h obj) {
                            obj.a(Note.TIME_STAMP_FIELD, Long.valueOf(System.currentTimeMillis()));
                        }
                    });
            ah.a(Note.WORD_FIELD, String.class).a(new ah.c() {
                @Override
                public void a(h obj) {
                    // The note's word text is copied from the Word whose ID equals the note's own
                    // ID.
                    obj.a(Note.WORD_FIELD, (Object) ((h) realm.a(Word.getTableName())
                            .a(Word.ID_FIELD, obj.c(Note.ID_FIELD))
                            .c()).a(Word.TEXT_FIELD));
                }
            });
            oldVersion++;
        }
        if (oldVersion == 5) {
            ah ah = schema.b(Bookmark.getTableName())
                    .a(Bookmark.TIME_STAMP_FIELD, long.class);
            ah.a(Bookmark.TEXT_FIELD, String.class, i.PRIMARY_KEY);

            // Favourite words become bookmarks keyed by their text. This must run before FAV_FIELD
            // is removed below, or there is no field left to query.
            for (h word: realm.a(Word.getTableName()).a(Word.FAV_FIELD, true)
                    .a()) {
                realm.a(Bookmark.getTableName(), word.c(Word.TEXT_FIELD))
                        .a(Bookmark.TIME_STAMP_FIELD, Long.valueOf(System.currentTimeMillis()));
            }
            schema.a(Word.getTableName()).a(Word.FAV_FIELD);
            oldVersion++;
        }
        if (oldVersion == 6) {

            // This is the last step, so oldVersion is not bumped. These classes are removed by
            // name.
            schema.c("AdjNoun");
            schema.c("Cause");
            schema.c("ClassMember");
            schema.c("Derived");
            schema.c("Entails");
            schema.c("Hypernym");
            schema.c("Hyponym");
            schema.c("MbrMeronym");
            schema.c("PartMeronym");
            schema.c("Participle");
            schema.c("Pertainym");
            schema.c("SeeAlso");
            schema.c("SubstMeronym");
            schema.c("VerbFrame");
            schema.c("VerbGroup");
        }
    }
}
