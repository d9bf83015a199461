// Stand-in for Brigadier's StringReader: a cursor over the typed line.
package com.mojang.brigadier;

public class StringReader {
    private final String s;
    int pos;

    public StringReader(String s) { this.s = s; }

    public boolean canRead() { return pos < s.length(); }

    public void skipWhitespace() { while (canRead() && Character.isWhitespace(s.charAt(pos))) pos++; }

    /** Reads up to the next whitespace. */
    public String readToken() {
        int start = pos;
        while (canRead() && !Character.isWhitespace(s.charAt(pos))) pos++;
        return s.substring(start, pos);
    }
}
