// aapt1 (Debian's aapt) insists that type 0x01 of the app package is "attr" ("First type is not attr!"),
// while ids written by aapt2 (the app's hand-written R.java) usually have anim at 0x7f01.
// So: (1) `public` writes a public.xml that pins every R.java id, with type ids permuted by the swap
// S = (0x01 <-> A), A = the R.java's attr type if it has one, else the first type id the R.java does not use;
// (2) `remap` applies S to the built table (resources.arsc), every compiled XML in the .ap_ file and the
// generated R.java files, so the final ids are exactly the hand-written ones.
//   java AaptIds.java public <out public.xml> <app res dir> <file: id names> <R.java>... -- <lib res dir>...  (prints A)
//   java AaptIds.java remap <resources.ap_> <A> <dir with generated R.java files>
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Aligns aapt1's resource ids with ids read from R.java files, in two separate runs. The public
 * mode scans resource directories to learn which type/name pairs exist and parses int fields from
 * R.java classes. It then emits public.xml entries whose type byte is already swapped and prints
 * the swap type id for the caller. The remap mode copies the archive entry by entry:
 * resources.arsc goes through table, pkg and typeChunk, binary XML goes through xml, and ref and
 * value apply swapId to each app reference. It then rewrites hex ids in generated R.java files.
 */
public class AaptIds {
  public static void main(String[] a) throws Exception {
    // remap's type id goes through Integer.decode, so both the decimal that public prints and a 0x
    // form are accepted.
    if (a[0].equals("public")) writePublic(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Arrays.copyOfRange(a, 4, a.length));
    else remap(Paths.get(a[1]), Integer.decode(a[2]), Paths.get(a[3]));
  }

  // ---------- public.xml from R.java ----------
  static void writePublic(Path out, Path res, Path idNames, String[] args) throws IOException {
    // args: R.java files, then "--" and the library res dirs (to know which names exist at all)
    List<String> rFiles = new ArrayList<>(), libRes = new ArrayList<>();
    boolean libs = false;
    for (String s : args) { if (s.equals("--")) libs = true; else (libs ? libRes : rFiles).add(s); }
    Map<String, String> realNames = new HashMap<>();   // R field name -> resource name (dots in values names)
    Set<String> declaredIds = new HashSet<>();          // ids the app res already declares as values
    Set<String> defined = new HashSet<>();              // "type/field name" of every resource in app + libs
    List<Path> dirs = new ArrayList<>(List.of(res));
    for (String l : libRes) dirs.add(Paths.get(l));
    Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
    Pattern tag = Pattern.compile("<(string-array|integer-array|array|string|color|dimen|bool|integer|style|plurals|attr|drawable|fraction|item)[\\s>/][^>]*>");
    for (Path dir : dirs) {
      if (!Files.isDirectory(dir)) continue;
      try (Stream<Path> s = Files.walk(dir)) {
        for (Path p : s.filter(Files::isRegularFile).toList()) {
          // The type is the folder name up to the first qualifier dash, so
          // res/layout-land/main.xml records layout/main.
          String folder = p.getParent().getFileName().toString(), type = folder.split("-")[0];
          if (!type.equals("values")) {
            String f = p.getFileName().toString();
            defined.add(type + "/" + f.substring(0, f.indexOf('.') < 0 ? f.length() : f.indexOf('.')));
            continue;
          }
          if (!p.toString().endsWith(".xml")) continue;
          String x = Files.readString(p);
          Matcher m = tag.matcher(x);
          while (m.find()) {
            Matcher n = nameAttr.matcher(m.group());
            if (!n.find()) continue;
            String t = m.group(1), name = n.group(1);
            // An <item> takes its type from its own type attribute; items without one, such as
            // style children, are skipped.
            if (t.equals("item")) { Matcher ty = Pattern.compile("\\btype=\"([^\"]+)\"").matcher(m.group()); if (!ty.find()) continue; t = ty.group(1); }
            if (t.endsWith("array")) t = "array";
            if (name.startsWith("android:")) continue;
            // Dots, colons and dashes become underscores to match R field names, e.g. Theme.App
            // becomes style/Theme_App.
            defined.add(t + "/" + name.replaceAll("[.:-]", "_"));
            // Only the app's own directory feeds realNames and declaredIds; library names count
            // toward defined alone.
            if (dir.equals(res)) {
              realNames.put(name.replaceAll("[.:-]", "_"), name);
              if (t.equals("id")) declaredIds.add(name);
            }
          }
        }
      }
    }
    TreeMap<String, Integer> ids = new TreeMap<>();   // "type/name" -> id
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{([^{}]*)\\}");
    Pattern fld = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|[0-9]+)");
    for (String f : rFiles) {
      // Empty private constructors are stripped first because the class pattern allows no braces
      // inside a class body; each remaining nested class name is the resource type.
      Matcher c = cls.matcher(Files.readString(Paths.get(f)).replaceAll("private\\s+\\w+\\(\\)\\s*\\{\\s*\\}", ""));
      while (c.find()) {
        // styleable holds index arrays rather than resource ids, so it is never pinned.
        if (c.group(1).equals("styleable")) continue;
        Matcher m = fld.matcher(c.group(2));
        while (m.find()) {
          String key = c.group(1) + "/" + m.group(1);
          // Long.decode accepts hex and decimal, and narrowing keeps the low 32 bits even where
          // Integer.decode would reject the value.
          int id = (int) Long.decode(m.group(2)).longValue();   // hex or decimal
          Integer old = ids.put(key, id);
          if (old != null && old != id) throw new IllegalStateException(key + " has two ids in the R.java files: " + Integer.toHexString(old) + " and " + Integer.toHexString(id));
        }
      }
    }
    Map<String, Integer> typeIds = new TreeMap<>();
    // One type byte per type name, the last key in order winning; anim/fade = 0x7f010003 gives
    // anim -> 0x01.
    ids.forEach((k, v) -> typeIds.put(k.substring(0, k.indexOf('/')), (v >> 16) & 0xff));
    int swap = typeIds.getOrDefault("attr", 0);
    // Without attr, the lowest unused type byte from 2 up is chosen, e.g. types 0x01 to 0x05 in
    // use give 0x06. If attr is already 0x01, swap is 1 and swapId changes nothing.
    for (int t = 2; swap == 0; t++) if (!typeIds.containsValue(t)) swap = t;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AaptIds.java from R.java; type ids swapped 0x01<->0x" + Integer.toHexString(swap) + " -->\n<resources>\n");
    // The anchor's id is written already swapped like every other public entry, so type 0x01 in
    // aapt1's table is attr.
    if (!typeIds.containsKey("attr")) {   // anchor so that aapt1 puts attr at 0x01
      sb.append("  <attr name=\"aapt1_attr_anchor\" format=\"boolean\"/>\n  <public type=\"attr\" name=\"aapt1_attr_anchor\" id=\"0x7f010000\"/>\n");
    }
    // aapt1 also rejects forward references (@id/x before the @+id/x, common in aapt2-built AARs):
    // define every id that any layout/menu creates (list made by the caller).
    for (String id : new TreeSet<>(Files.readAllLines(idNames))) {
      // Names already declared in values or pinned from R.java are skipped; replacing dots lets
      // a.b match the a_b field.
      if (!id.isBlank() && !declaredIds.contains(id) && !ids.containsKey("id/" + id.replace('.', '_'))) {
        sb.append("  <item type=\"id\" name=\"" + id + "\"/>\n");
      }
    }
    List<String> missing = new ArrayList<>();
    for (var e : ids.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf('/')), field = e.getKey().substring(type.length() + 1);
      // Maps the field back to its spelling in app values, e.g. Theme_App to Theme.App; other
      // names keep the field spelling.
      String name = realNames.getOrDefault(field, field);
      // Ids are pinned even without a defining file, because the item line written here creates
      // them.
      if (type.equals("id")) {
        // aapt1 checks <public> before it has seen the @+id/ of layouts and menus: define ids here
        if (!declaredIds.contains(name)) sb.append("  <item type=\"id\" name=\"" + name + "\"/>\n");
      } else if (!defined.contains(e.getKey())) {
        // Missing entries get no <public> line, so aapt1 assigns them ids freely.
        missing.add(e.getKey());   // no such resource in the app or the libraries: cannot be pinned
        continue;
      }
      // Pinned ids are pre-swapped so that remap's swap restores the R.java value; with swap 0x06,
      // anim 0x7f010003 is pinned as 0x7f060003.
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swapId(e.getValue(), swap)));
    }
    if (!missing.isEmpty()) {
      // with AAPT_IDS_USED (a file of "type/name" lines), only the names the code uses must have a resource
      String usedFile = System.getenv("AAPT_IDS_USED");
      // Without AAPT_IDS_USED every missing name counts as needed.
      Set<String> used = usedFile == null ? null : new HashSet<>(Files.readAllLines(Paths.get(usedFile)));
      List<String> needed = missing.stream().filter(k -> used == null || used.contains(k)).toList();
      if (!needed.isEmpty()) {
        String msg = needed.size() + " R names that the code uses have no resource: " + needed;
        // Any value of AAPT_IDS_LENIENT turns the failure into a warning.
        if (System.getenv("AAPT_IDS_LENIENT") == null) throw new IllegalStateException(msg + " (AAPT_IDS_LENIENT=1 only warns)");
        System.err.println("AaptIds: WARNING: " + msg);
      }
      System.err.println("AaptIds: " + missing.size() + " R.java names that no code uses have no resource (not pinned)");
    }
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("</resources>\n").toString());
    System.out.println(swap);
  }

  /**
   * Only package 0x7f ids change; the type byte is exchanged between 1 and swap, e.g. with swap 6:
   * 0x7f010003 -> 0x7f060003, 0x7f060001 -> 0x7f010001, 0x7f020000 unchanged. It is its own
   * inverse, which is why public and remap can share it.
   */
  static int swapId(int id, int swap) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >> 16) & 0xff;
    int nt = t == 1 ? swap : t == swap ? 1 : t;
    return (id & 0xff00ffff) | (nt << 16);
  }

  // ---------- binary rewrite ----------
  static int SWAP;

  static void remap(Path apk, int swap, Path rDir) throws IOException {
    SWAP = swap;
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(in.entries())) {
        byte[] b = in.getInputStream(e).readAllBytes();
        // Both rewrites edit b in place through the wrapped buffer, so the changed bytes are what
        // gets written.
        if (e.getName().equals("resources.arsc")) table(ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN));
        else if (e.getName().endsWith(".xml") && b.length > 8 && b[0] == 3 && b[1] == 0) xml(ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN), 0);
        ZipEntry n = new ZipEntry(e.getName());
        n.setMethod(e.getMethod());
        // STORED entries need size and CRC before putNextEntry, so they are recomputed from the
        // possibly changed bytes.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32(); crc.update(b);
          n.setSize(b.length); n.setCompressedSize(b.length); n.setCrc(crc.getValue());
        }
        out.putNextEntry(n); out.write(b); out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    // Only lowercase hex literals match; e.g. with swap 6, 0x7f060003 becomes 0x7f010003.
    Pattern hex = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})");
    try (Stream<Path> s = Files.walk(rDir)) {
      for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).toList()) {
        Matcher m = hex.matcher(Files.readString(p));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swapId((int) Long.parseLong("7f" + m.group(1) + m.group(2), 16), swap)));
        m.appendTail(sb);
        Files.writeString(p, sb.toString());
      }
    }
  }

  /**
   * Uses the static SWAP, which remap sets before any chunk is walked.
   */
  static void ref(ByteBuffer b, int pos) { b.putInt(pos, swapId(b.getInt(pos), SWAP)); }

  static void value(ByteBuffer b, int pos) {   // Res_value: u16 size, u8 res0, u8 dataType, u32 data
    int type = b.get(pos + 3) & 0xff;
    // Types 1, 2, 7 and 8 are reference, attribute and their dynamic forms, whose data is a
    // resource id; strings, integers and other kinds are untouched.
    if (type == 1 || type == 2 || type == 7 || type == 8) ref(b, pos + 4);
  }

  static void table(ByteBuffer b) {
    int hs = b.getShort(2) & 0xffff, size = b.getInt(4);
    // Steps from chunk to chunk by each chunk's size field, handing package chunks (0x0200) to
    // pkg.
    for (int p = hs; p < size; p += b.getInt(p + 4)) {
      if (b.getShort(p) == 0x0200) pkg(b, p);
    }
  }

  static void pkg(ByteBuffer b, int start) {
    int hs = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
    if (b.getInt(start + 8) != 0x7f) return;
    // The type string pool offset follows the package id and the 256-byte name and is relative to
    // the package start.
    int typeStrings = start + b.getInt(start + 8 + 4 + 256);
    // swap the names of types 1 and SWAP in the type string pool (string index = type id - 1)
    int offs = typeStrings + (b.getShort(typeStrings + 2) & 0xffff), count = b.getInt(typeStrings + 8);
    if (SWAP - 1 >= count) throw new IllegalStateException("type 0x" + Integer.toHexString(SWAP) + " not in table");
    // Exchanging two entries of the offset array swaps the two type names without moving string
    // data.
    int o0 = b.getInt(offs), o1 = b.getInt(offs + 4 * (SWAP - 1));
    b.putInt(offs, o1); b.putInt(offs + 4 * (SWAP - 1), o0);
    // Retagging every typeSpec and type chunk moves each set of entries to the other type byte,
    // matching the swapped names.
    for (int p = start + hs; p < start + size; p += b.getInt(p + 4)) {
      int type = b.getShort(p) & 0xffff;
      if (type == 0x0202 || type == 0x0201) {   // typeSpec / type: u8 id at +8
        int id = b.get(p + 8) & 0xff;
        b.put(p + 8, (byte) (id == 1 ? SWAP : id == SWAP ? 1 : id));
      }
      if (type == 0x0201) typeChunk(b, p);
    }
  }

  static void typeChunk(ByteBuffer b, int p) {
    int hs = b.getShort(p + 2) & 0xffff, count = b.getInt(p + 12), entriesStart = b.getInt(p + 16);
    // Sparse chunks index entries differently from the dense offset array read below, so they are
    // refused.
    if ((b.get(p + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
    for (int i = 0; i < count; i++) {
      int off = b.getInt(p + hs + 4 * i);
      // An offset of -1 means this configuration has no entry at index i.
      if (off == -1) continue;
      int e = p + entriesStart + off, esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
      // Complex entry: parent reference at +8, map count at +12, then 12-byte maps of an attribute
      // id and a Res_value.
      if ((flags & 1) != 0) {   // ResTable_map_entry: parent, count, then {name, Res_value}
        ref(b, e + 8);
        int n = b.getInt(e + 12);
        for (int j = 0, m = e + esize; j < n; j++, m += 12) { ref(b, m); value(b, m + 4); }
      } else {
        value(b, e + esize);
      }
    }
  }

  static void xml(ByteBuffer b, int start) {
    int hs = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
    // The resource map chunk (0x0180) is an array of attribute ids, each rewritten.
    for (int p = start + hs; p < start + size; p += b.getInt(p + 4)) {
      int type = b.getShort(p) & 0xffff, chs = b.getShort(p + 2) & 0xffff, csize = b.getInt(p + 4);
      if (type == 0x0180) {
        for (int q = p + chs; q < p + csize; q += 4) ref(b, q);
      } else if (type == 0x0102) {   // start element: attrExt after the 16-byte node header
        int ext = p + chs;
        int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
        // Each attribute's Res_value sits 12 bytes in, after namespace, name and raw value
        // indices.
        for (int j = 0; j < n; j++) value(b, ext + attrStart + j * attrSize + 12);
      } else if (type == 0x0104) {
        // A CDATA node (0x0104) has its typed value after the 4-byte data string index.
        value(b, p + chs + 4);
      }
    }
  }
}
