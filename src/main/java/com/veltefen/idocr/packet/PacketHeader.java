/*
 * Holds an immutable packet header copied from a builder: code, timestamp, channel ID and flags,
 * which it can serialize into a fixed 32-byte array. Each subclass supplies a concrete Builder
 * whose self() returns that subclass builder, so chained setters keep its type. The header
 * constructor reads the builder only through the static accessors.
 */
package com.veltefen.idocr.packet;

public abstract class PacketHeader {
    public final int code;
    public final long timestamp;
    public final int channelId;
    public final int flags;

    public PacketHeader(Builder builder) {
        this.code = Builder.codeOf(builder);
        this.timestamp = Builder.timestampOf(builder);
        this.channelId = Builder.channelIdOf(builder);
        this.flags = Builder.flagsOf(builder);
    }

    public final int getFlags() {
        return flags;
    }

    public final int getCode() {
        return code;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    // 32-byte layout: code at 0, timestamp at 4, channel id at 12, flags at 28.
    public byte[] toBytes() {
        // A new Java array starts all zero, so any bytes the writes below do not touch stay zero
        // in the result.
        byte[] bytes = new byte[32];
        ByteUtils.writeInt(code, bytes, 0);
        ByteUtils.writeLong(timestamp, bytes, 4);
        ByteUtils.writeInt(channelId, bytes, 12);
        ByteUtils.writeInt(flags, bytes, 28);
        return bytes;
    }

    /**
     * T is the concrete builder type, so a chain such as setCode(1).setFlags(2) on a subclass
     * builder still returns that subclass.
     */
    public static abstract class Builder<T extends Builder> {
        public int code = 0;
        public long timestamp = 0L;
        public final int channelId;
        public int flags = 0;

        /**
         * channelId is final and set only here, so every header built from this builder shares it;
         * code, timestamp and flags stay zero unless a setter runs.
         */
        public Builder(int channelId) {
            this.channelId = channelId;
        }

        public T setFlags(int flags) {
            this.flags = flags;
            return self();
        }

        public T setCode(int code) {
            this.code = code;
            return self();
        }

        public T setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return self();
        }

        public abstract T self();

        public static int codeOf(Builder builder) {
            return builder.code;
        }

        public static long timestampOf(Builder builder) {
            return builder.timestamp;
        }

        public static int channelIdOf(Builder builder) {
            return builder.channelId;
        }

        public static int flagsOf(Builder builder) {
            return builder.flags;
        }
    }
}
