/*
 * Builds the configuration of an inline Markdown parser from a builder. The list of block parsers,
 * the post-processors, the delimiter processors and the span mode are copied into final fields.
 * The constructor also fills a map from delimiter character to processor, seeding emphasis for '*'
 * and '_' before the builder's own processors. It fills a second map from trigger character to
 * content parsers. It then gathers every character from both maps, plus a few fixed ones, into a
 * bit set.
 */
package app.markdown;

import builders.FilterUiState;

import transition.IndexedLambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import parser.BlockTypes;
import parser.DelimiterRegistry;

import delimiters.DelimiterProcessor;

import inline.AutolinkParser;
import inline.BackslashParser;
import inline.BacktickParser;
import inline.EmphasisDelimiter;
import inline.EntityParser;
import inline.HtmlTagParser;
import inline.InlineContentParser;

public final class InlineParser {

   public final ArrayList parsers;

   public final IndexedLambda buffer;

   public final ArrayList processors;

   public final ArrayList delimiterProcessors;

   public final int spanMode;

   public InlineParser(FilterUiState builder) {
      ArrayList blockParsers = (ArrayList)builder.blockParsers;
      Iterable enabledTypes = (Iterable)builder.enabledBlockTypes;
      LinkedHashSet coreTypes = BlockTypes.CORE_TYPES;
      ArrayList allParsers = new ArrayList();
      // Builder parsers go first, then one factory per enabled type, in the iteration order of
      // enabledBlockTypes.
      allParsers.addAll(blockParsers);
      Iterator typeIterator = enabledTypes.iterator();

      while(typeIterator.hasNext()) {
         Class type = (Class)typeIterator.next();
         allParsers.add(BlockTypes.FACTORY_BY_TYPE.get(type));
      }

      this.parsers = allParsers;
      this.buffer = new IndexedLambda(23);
      this.processors = (ArrayList)builder.processors;
      this.delimiterProcessors = (ArrayList)builder.delimiterProcessors;
      this.spanMode = builder.spanMode;
      new LinkedHashMap();
      HashMap delimiterMap = new HashMap();
      DelimiterRegistry.register((List)Arrays.asList(new DelimiterProcessor[]{new EmphasisDelimiter('*'), new EmphasisDelimiter('_')}), delimiterMap);
      // Custom processors register into the same map after the emphasis pair, so their characters
      // share its keys.
      DelimiterRegistry.register((List)this.delimiterProcessors, delimiterMap);
      HashMap contentParsers = new HashMap();
      contentParsers.put('\\', Collections.singletonList(new BackslashParser()));
      contentParsers.put('`', Collections.singletonList(new BacktickParser()));
      contentParsers.put('&', Collections.singletonList(new EntityParser()));
      // '<' maps to two parsers kept in list order, with autolink before HTML tag.
      contentParsers.put('<', Arrays.asList(new InlineContentParser[]{new AutolinkParser(), new HtmlTagParser()}));
      Set delimiterChars = delimiterMap.keySet();
      Set parserChars = contentParsers.keySet();
      // Collect every character that may start special inline content
      BitSet specialChars = new BitSet();
      Iterator charIterator = delimiterChars.iterator();

      Character character;
      while(charIterator.hasNext()) {
         character = (Character)charIterator.next();
         specialChars.set((int)character);
      }

      charIterator = parserChars.iterator();

      while(charIterator.hasNext()) {
         character = (Character)charIterator.next();
         specialChars.set((int)character);
      }

      // These are the codes of '[', ']', '!' and newline, which the maps above do not contain.
      specialChars.set(91);
      specialChars.set(93);
      specialChars.set(33);
      specialChars.set(10);
   }
}
