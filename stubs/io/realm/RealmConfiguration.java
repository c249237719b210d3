// Stand-in for Realm's io.realm.RealmConfiguration: the key is checked and kept, the file is not encrypted.
package io.realm;

public class RealmConfiguration {
    final String name;
    final RealmMigration migration;
    final String assetFile;
    final long schemaVersion;
    final byte[] key;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        migration = builder.migration;
        assetFile = builder.assetFile;
        schemaVersion = builder.schemaVersion;
        key = builder.key;
    }

    public static class Builder {
        private String name = "default.realm";
        private RealmMigration migration;
        private String assetFile;
        private long schemaVersion;
        private byte[] key;

        /**
         * Any name is kept here, null or empty included, whereas Realm rejects a null or empty
         * file name with IllegalArgumentException.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        /**
         * Negative versions are kept here; Realm throws IllegalArgumentException for them.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            this.key = key;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
