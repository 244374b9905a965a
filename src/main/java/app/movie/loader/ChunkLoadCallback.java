/*
 * Receives each loaded chunk of a movie file, appends it to the item's byte chain, and moves the
 * item through two stages. While the item waits for metadata, a resumable box reader scans the
 * buffered bytes until one whole box of the wanted type is present. Per-track sample tables and
 * video/audio codec configs are then taken from it, turned into MediaFormat objects and announced
 * with a FormatReadyEvent. After that, every sample that is fully buffered is cut out in
 * file-offset order and pushed into lock-guarded video and audio queues, and loading pauses when
 * the queues grow past 50. Reader state and sample indices live on the item's parser, so each call
 * resumes where the previous one stopped.
 */
package app.movie.loader;

import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import buffer.ByteChain;
import util.ChunkResults;
import util.Result2;

import callback.LoadCallback;

import com.five_corp.ad.internal.movie.partialcache.g_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.B_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.Q_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.U_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.d0_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.e0_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.g_3;
import com.five_corp.ad.internal.movie.partialcache.g_2.j_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.l0_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.l_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.o0_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.o_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.p_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.r0_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.r_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.s_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.t_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.u_2;
import com.five_corp.ad.internal.movie.partialcache.g_2.y_2;
import com.five_corp.ad.internal.movie.partialcache.h_2;

import ad.core.AdError;
import ad.core.ErrorCode;

import player.FormatReadyEvent;
import player.PlayerEventBus;
import player.PostEventRunnable;
import player.QueueEmptyEvent;
import player.QueueFullEvent;

// load完了後に呼び出される関数
public final class ChunkLoadCallback implements LoadCallback {
    /**
     * Supplies the error sink, the event bus and the sample queue holder that the two stages use.
     */
    public final FragmentComponentBuilder handler;
    /**
     * Loader that issued this callback; updates whose chunkLoader is a different object are
     * ignored, so bytes from another loader never reach this item's chain.
     */
    public final FileRangeChunkLoader source;
    /**
     * Byte count of the chunk; zero or negative fails the item with
     * PARTIAL_CACHE_INVALID_DATA_SIZE before anything is appended.
     */
    public final int size;
    /**
     * Index in data where the chunk's bytes start; it goes into the chain node together with size.
     */
    public final int offsetInData;
    /**
     * File position of the chunk's first byte; the append succeeds only when this equals the
     * chain's current limit.
     */
    public final int offsetInFile;

    public final byte[] data;

    public ChunkLoadCallback(FragmentComponentBuilder fragmentComponentBuilder, FileRangeChunkLoader chunkLoader, int size, int offsetInData, int offsetInFile, byte[] data) {
        this.handler = fragmentComponentBuilder;
        this.source = chunkLoader;
        this.size = size;
        this.offsetInData = offsetInData;
        this.offsetInFile = offsetInFile;
        this.data = data;
    }

    /**
     * Runs once per completed load: validate, append to the chain, then the metadata stage, then
     * the sample stage. The metadata stage ends by setting RECEIVED_METADATA, so the sample stage
     * can run in the same call. Every failure goes to handler.onError and ends the call.
     */
    @Override
    public final void onLoadNewData(Object obj) {
        ItemRowUpdate iRownData = (ItemRowUpdate) obj;
        // An item already in ERROR, or one now served by another loader, is left untouched.
        if (iRownData.state == ItemRowUpdate.LoadState2.ERROR || iRownData.chunkLoader != this.source) {
            return;
        }
        int size = this.size;
        if (size <= 0) {
            this.handler.onError(iRownData, new AdError(ErrorCode.PARTIAL_CACHE_INVALID_DATA_SIZE, String.format("onLoadNewData: offsetFromStartByteInclusive: %d, size: %d, offsetFromResourceFileHead: %d", Integer.valueOf(this.offsetInData), Integer.valueOf(this.size), Integer.valueOf(this.offsetInFile)), null, null));
            return;
        }
        ByteChain targetChain = iRownData.byteChain;
        byte[] bytes = this.data;
        int offset = this.offsetInData;
        int mLimit = this.offsetInFile;
        int limit = targetChain.limit;
        Result2 appendResult;
        // The chain's limit is the file position just past its buffered bytes, so chunks must
        // arrive in order with no gap. With limit 4096, a chunk at 4096 is accepted, while one at
        // 5000 fails as a discontinuity.
        if (mLimit != limit) {
            // 追加するデータがチェーンの末尾に続いていない時
            appendResult = ChunkResults.failure(new AdError(ErrorCode.BYTE_BUFFER_CHAIN_APPEND_DISCONTINUITY, String.format("mPosition: %d, mLimit: %d, offsetInData: %d, size: %d, offsetInFile: %d", Integer.valueOf(targetChain.position), Integer.valueOf(targetChain.limit), Integer.valueOf(offset), Integer.valueOf(size), Integer.valueOf(mLimit)), null, null));
        } else if (size > 0) {
            // linked listの最後に追加 mPosition: 消してきたサイズ mLimit:読み込んだサイズ
            targetChain.nodes.addLast(new ByteChain.ByteChainNode(bytes, offset, size, limit));
            targetChain.limit += size;
            appendResult = ChunkResults.success();
        } else {
            // エラーがある時
            appendResult = ChunkResults.failure(new AdError(ErrorCode.BYTE_BUFFER_CHAIN_APPEND_NON_POSITIVE_SIZE, String.format("mPosition: %d, mLimit: %d, offsetInData: %d, size: %d, offsetInFile: %d", Integer.valueOf(targetChain.position), Integer.valueOf(targetChain.limit), Integer.valueOf(offset), Integer.valueOf(size), Integer.valueOf(mLimit)), null, null));
        }
        // A failed append stops here, so neither stage ever sees a chain with a hole in it.
        if (!appendResult.ok) {
            // エラーがある時
            this.handler.onError(iRownData, appendResult.error);
            return;
        }
        ItemRowUpdate.LoadState2 currentState = iRownData.state;
        ItemRowUpdate.LoadState2 waitingState = ItemRowUpdate.LoadState2.WAITING_METADATA;
        // Metadata stage: it runs only until the flag k on the parser is set, and after that it
        // just builds and posts the formats.
        if (currentState == waitingState) {
            FragmentComponentBuilder fragment = this.handler;
            h_2 inputType = iRownData.parser;
            ByteChain byteChain = iRownData.byteChain;


            if (!inputType.k){
                // The box reader is created once and kept on the parser, so header bytes consumed
                // in an earlier call are not lost when a box straddles chunks.
                if (inputType.b == null) {
                    inputType.b = new B_2(byteChain, inputType.a);
                }
                B_2 boxReader = inputType.b;
                // A non-null c means the wanted box was already parsed, so scanning is skipped.
                if (boxReader.c == null) {
                    // State machine keyed by the reader's state ordinal. 0 reads the 32-bit size,
                    // 1 the 4-byte type, 2 an extended size, 3 a 16-byte extension, and 4 handles
                    // the body. Each state breaks out when too few bytes are buffered and keeps
                    // its state, so the next chunk resumes at the same point.
                    while (true) {
                        int ordinal = boxReader.b.ordinal();
                        if (ordinal == 0) {
                            // g counts the header bytes consumed for the current box; it is reset
                            // at the start of every box and used to compute the body end.
                            boxReader.g = 0L;
                            ByteChain sizeChain = boxReader.a;
                            if (sizeChain.limit < 4 + sizeChain.position) {
                                break;
                            }
                            int rawSize = sizeChain.readInt();
                            long boxSize = rawSize;
                            if (rawSize < 0) {
                                // The size is read as a signed int and made unsigned. Example: a
                                // read of -16 becomes -16 + 4294967296 = 4294967280.
                                boxSize += 4294967296L;
                            }
                            boxReader.d = boxSize;
                            boxReader.b = B_2.a_2.AfterSize;
                            boxReader.g += 4;
                        } else if (ordinal == 1) {
                            ByteChain typeChain = boxReader.a;
                            if (typeChain.limit < 4 + typeChain.position) {
                                break;
                            }
                            typeChain.readFully(boxReader.e);
                            boxReader.b = B_2.a_2.AfterType;
                            boxReader.g += 4;
                        } else if (ordinal == 2) {
                            long boxSize = boxReader.d;
                            // A size of 0 sets the state to AfterExtendedSze and leaves the loop
                            // at once; the next call continues with the extension check.
                            if (boxSize == 0) {
                                boxReader.b = B_2.a_2.AfterExtendedSze;
                                break;
                            } else if (boxSize == 1) {
                                ByteChain extendedSizeChain = boxReader.a;
                                if (extendedSizeChain.limit < 8 + extendedSizeChain.position) {
                                    break;
                                }
                                boxReader.d = extendedSizeChain.readLong();
                                boxReader.b = B_2.a_2.AfterExtendedSze;
                                boxReader.g += 8;
                            } else {
                                boxReader.b = B_2.a_2.AfterExtendedSze;
                            }
                        } else if (ordinal != 3) {
                            if (ordinal == 4) {
                                // The body end is the box start plus the box size, which is
                                // position + d - g because g header bytes were already read.
                                // Example: d=100, g=8, position 1008 gives 1100.
                                int boxEnd = (int) ((boxReader.a.position + boxReader.d) - boxReader.g);
                                byte[] boxType = boxReader.e;
                                // For the wanted box type the reader waits until the whole box is
                                // buffered, then parses it into c. It leaves the loop whether
                                // parsing succeeds or fails.
                                if (Arrays.equals(boxType, (byte[]) g_2.a.get(y_2.class))) {
                                    ByteChain moovChain = boxReader.a;
                                    if (moovChain.limit < boxEnd) {
                                        break;
                                    }
                                    try {
                                        boxReader.c = (y_2) g_2.b(moovChain, boxReader.d, boxReader.e, boxReader.f, (int) boxReader.g, boxReader.h);
                                        break;
                                    } catch (r0_2 parseError) {
                                        this.handler.onError(iRownData, new AdError(ErrorCode.PARTIAL_CACHE_INVALID_DATA_SIZE, String.format("onLoadNewData: metadata parse failed: %s", parseError.getMessage()), null, null));
                                        break;
                                    }
                                }
                                // Any other box is skipped whole once its end is buffered, and the
                                // reader returns to the state for the next box.
                                ByteChain skipChain = boxReader.a;
                                if (skipChain.limit < boxEnd) {
                                    break;
                                }
                                skipChain.skipTo(boxEnd);
                                boxReader.b = B_2.a_2.BeforeBox;
                            }
                        } else if (Arrays.equals(boxReader.e, u_2.e)) {
                            ByteChain uuidChain = boxReader.a;
                            if (uuidChain.limit < uuidChain.position + boxReader.f.length) {
                                break;
                            }
                            uuidChain.readFully(boxReader.f);
                            boxReader.b = B_2.a_2.InBox;
                            boxReader.g += 16;
                        } else {
                            boxReader.b = B_2.a_2.InBox;
                        }

                    }
                }

                if (!inputType.k){
                    y_2 moov = inputType.b.c;
                    // The box is still incomplete; the item stays in WAITING_METADATA and a later
                    // chunk will resume the scan.
                    if (moov == null) {
                        // moovボックスがまだ揃っていない
                        return;
                    }
                    inputType.c = moov;
                    Q_2 mvhd = (Q_2)h_2.a(moov, Q_2.class);
                    if (mvhd == null) {
                        throw new RuntimeException();
                    }
                    // Field i is scaled by 1000 and divided by field h. Example: i=300 and h=30
                    // give 10000.
                    inputType.f = (int)(mvhd.i * 1000L / mvhd.h);
                    j_2 trak = null;
                    U_2 avc1 = null;
                    r_2 mp4a = null;
                    // Only children of type t_2 are examined, and each one must contain the nested
                    // boxes looked up below or a RuntimeException is thrown. If more than one
                    // track carries the same handler type, the later track overwrites the earlier
                    // one's table and config.
                    for (Object box : inputType.c.c) {
                        t_2 trackBox = (t_2)((box instanceof t_2) ? box : null);
                        if (trackBox != null) {
                            trak = (j_2)h_2.a(trackBox, j_2.class);
                            if (trak == null) {
                                throw new RuntimeException();
                            }
                            o0_2 mdhd = (o0_2)h_2.a(trak, o0_2.class);
                            p_2 tkhd = (p_2)h_2.a(trak, p_2.class);
                            if (mdhd == null) {
                                throw new RuntimeException();
                            }
                            // The handler bytes choose the track kind: "vide" fills the video
                            // table i and config g, and "soun" fills the audio table j and config
                            // h.
                            if (Arrays.equals(mdhd.h, "vide".getBytes())) {
                                // video
                                s_2 minf = (s_2)h_2.a(trak, s_2.class);
                                if (minf == null) {
                                    throw new RuntimeException();
                                }

                                l0_2 stbl = (l0_2)h_2.a(minf, l0_2.class);
                                if (tkhd == null) {
                                    throw new RuntimeException();
                                }

                                // 配列リスト作成
                                inputType.i = new h_2.a_2(tkhd.h, stbl, inputType.a);

                                // video config得る
                                e0_2 stsd = (e0_2)h_2.a(stbl, e0_2.class);
                                if (stsd == null) {
                                    throw new RuntimeException();
                                }
                                // avc1データを映像データと思われる。
                                avc1 = (l_2)h_2.a(stsd, l_2.class);
                                if (avc1 == null) {
                                    throw new RuntimeException();
                                }
                                o_2 avcC = (o_2)h_2.a(avc1, o_2.class);
                                if (avcC == null) {
                                    throw new RuntimeException();
                                }
                                // avcC.iに配列が入っているのでconfigをつくる
                                // spsとppsを作成
                                ByteBuffer byteBuffer = ByteBuffer.allocate(4 + avcC.i[0].length);
                                byte[] cs = new byte[]{0, 0, 0, 1};
                                byteBuffer.put(cs);
                                byteBuffer.put(avcC.i[0]);
                                ((Buffer) byteBuffer).rewind();
                                ByteBuffer bySetting = ByteBuffer.allocate(4 + avcC.j[0].length);
                                bySetting.put(cs);
                                bySetting.put(avcC.j[0]);
                                ((Buffer) bySetting).rewind();
                                // Only the first entry of avcC.i and the first of avcC.j are used,
                                // as sps and pps.
                                inputType.g = new VideoConfig(avc1.f, avc1.g, byteBuffer, bySetting, avcC.f, avcC.g);
                            }
                            if (Arrays.equals(mdhd.h, "soun".getBytes())) {
                                // audio
                                s_2 Asmin = (s_2)h_2.a(trak, s_2.class);
                                if (Asmin == null) {
                                    throw new RuntimeException();
                                }
                                l0_2 stbl = (l0_2)h_2.a(Asmin, l0_2.class);

                                if (tkhd == null) {
                                    throw new RuntimeException();
                                }
                                inputType.j = new h_2.a_2(tkhd.h, stbl, inputType.a);
                                e0_2 stsd = (e0_2)h_2.a(stbl, e0_2.class);
                                if (stsd == null) {
                                    throw new RuntimeException();
                                }
                                r_2 mp4Audio = (g_3)h_2.a(stsd, g_3.class);

                                if (mp4Audio == null) {
                                    throw new RuntimeException();
                                }
                                mp4a = mp4Audio;
                                d0_2 esds = (d0_2)h_2.a(mp4Audio, d0_2.class);

                                if (esds == null) {
                                    throw new RuntimeException();
                                }

                                // Takes the first descriptor of type d0_2.a_2 inside esds, and
                                // then the first d0_2.b_2 inside that; its bytes b become the
                                // audio csd-0.
                                Iterator iECSInternal = esds.h.a.iterator();

                                d0_2.a_2 Anesds = null;
                                while (iECSInternal.hasNext()) {
                                    Object descriptor = iECSInternal.next();
                                    if (descriptor instanceof d0_2.a_2) {
                                        Anesds = (d0_2.a_2) descriptor;
                                        break;
                                    }
                                }

                                if (Anesds == null) {
                                    throw new RuntimeException();
                                }

                                Iterator iEnesds = Anesds.a.iterator();

                                d0_2.b_2 Bnesds = null;
                                while (iEnesds.hasNext()) {
                                    Object descriptor = iEnesds.next();
                                    if (descriptor instanceof d0_2.b_2) {
                                        Bnesds = (d0_2.b_2) descriptor;
                                        break;
                                    }
                                }

                                if (Bnesds == null) {
                                    throw new RuntimeException();
                                }
                                AudioConfig AC = new AudioConfig(mp4a.g, mp4a.f, ByteBuffer.wrap(Bnesds.b));
                                inputType.h = AC;
                            }
                        }
                    }
                    // The reader is dropped and k is set, so later calls skip all box scanning and
                    // track extraction.
                    inputType.b = null;
                    inputType.k = true;
                } else {
                    // 有り得なさそうな
                    return;
                }
            }


            // Setting the state here lets the sample stage below run in this same call on data
            // that is already buffered.
            iRownData.state = ItemRowUpdate.LoadState2.RECEIVED_METADATA;
            h_2 movieParser = iRownData.parser;
            // ビデオ
            MediaFormat mMediaFormatD;
            // Formats are built once and cached in l (video) and m (audio); a missing config gives
            // a null format.
            if (movieParser.l == null){
                VideoConfig videoConfig = movieParser.g;
                if (videoConfig == null) {
                    // 無い？
                    mMediaFormatD = null;
                } else {
                    // createVideoFormat: VideoConfigからビデオのフォーマットを作成する
                    MediaFormat mediaFormatCreateVideoFormat = MediaFormat.createVideoFormat("video/avc", videoConfig.width, videoConfig.height);
                    // csd-0 and csd-1 carry the start-code-prefixed parameter sets, along with
                    // profile and level from avcC.
                    mediaFormatCreateVideoFormat.setByteBuffer("csd-0", videoConfig.sps);
                    mediaFormatCreateVideoFormat.setByteBuffer("csd-1", videoConfig.pps);
                    mediaFormatCreateVideoFormat.setInteger("profile", videoConfig.profile);
                    mediaFormatCreateVideoFormat.setInteger("level", videoConfig.level);
                    movieParser.l = mediaFormatCreateVideoFormat;
                    mMediaFormatD = movieParser.l;
                }
            } else {
                mMediaFormatD = movieParser.l;
            }

            // オーディオ
            MediaFormat mediaFormat3 = null;
            if (movieParser.m == null) {
                AudioConfig audioConfig = movieParser.h;
                if (audioConfig == null) {
                    mediaFormat3 = null;
                } else {
                    MediaFormat mediaFormatCreateAudioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", audioConfig.sampleRate, audioConfig.channelCount);

                    mediaFormatCreateAudioFormat.setByteBuffer("csd-0", audioConfig.csd);
                    movieParser.m = mediaFormatCreateAudioFormat;

                    mediaFormat3 = movieParser.m;
                }
            } else {
                mediaFormat3 = movieParser.m;
            }

            // オーディオがあるかどうか
            iRownData.hasAudio = (mediaFormat3 != null);
            PlayerEventBus eventBus = fragment.eventBus;
            FormatReadyEvent formatReadyEvent = new FormatReadyEvent(eventBus, mMediaFormatD, mediaFormat3);
            // The event is posted to the bus handler rather than delivered on this thread.
            eventBus.handler.post(new PostEventRunnable(eventBus, formatReadyEvent));
        }
        if (iRownData.state == ItemRowUpdate.LoadState2.RECEIVED_METADATA) {
            FragmentComponentBuilder fragment2 = this.handler;
            h_2 movieParser = iRownData.parser;
            ByteChain byteChain = iRownData.byteChain;


            // Drafts gathered in this call; they are queued together once the loop ends.
            ArrayList<Draft> videoSamples = new ArrayList<>();
            ArrayList<Draft> audioSamples = new ArrayList<>();
            Result2 result = null;

            // Each pass takes the next video or audio sample, whichever starts earlier in the
            // file, so the chain is read forward only. The loop ends at the first sample not yet
            // fully buffered, or on a chain error.
            while(true) {
                // ビデオの情報
                int videoIndex = movieParser.d;
                h_2.a_2 videoTable = movieParser.i;
                // File offset of the next video sample, or Integer.MAX_VALUE once every video
                // sample has been taken.
                int SD = videoIndex < videoTable.i ? videoTable.b(videoIndex) : Integer.MAX_VALUE;

                AudioConfig stMovie = movieParser.h;

                // オーディオ
                int SM;
                if (stMovie != null) {
                    int audioIndex = movieParser.e;
                    h_2.a_2 AudioAnM = movieParser.j;
                    SM = audioIndex < AudioAnM.i ? AudioAnM.b(audioIndex) : Integer.MAX_VALUE;
                } else {
                    // With no audio config, the audio side counts as exhausted.
                    SM = Integer.MAX_VALUE;
                }
                // 早い方
                int songplay = Math.min(SM, Integer.MAX_VALUE);

                // Video is chosen only when it is strictly earlier. Example: video at 2000 and
                // audio at 1800 means audio goes first.
                if (SD < songplay) {
                    // ビデオのサンプルが先の場合
                    int videoOffset = movieParser.i.b(movieParser.d);
                    int videoSizeC = movieParser.i.c(movieParser.d);
                    h_2.a_2 videoTrack = movieParser.i;
                    // Sample time from array f, or -1 when the index is past that array.
                    long sampleTime = videoTrack.f.length > movieParser.d ? videoTrack.f[movieParser.d] : -1L;

                    int videoMF = videoTrack.a(movieParser.d);
                    h_2.a_2 videoTrackAfter = movieParser.i;
                    // True for the final entry of the table, passed on in the draft as isLast.
                    boolean isLastVideo = movieParser.d + 1 >= videoTrackAfter.i;

                    // A sample not yet fully buffered ends the loop with what was gathered, and
                    // the index is left unchanged so the sample is retried next call. Example:
                    // offset 2000, size 500, limit 2300 stops here.
                    if (videoOffset + videoSizeC > byteChain.limit) {
                        result = Result2.ofValue(new ChunkLists(videoSamples, audioSamples));
                        break;
                    }

                    // The chain is advanced to the sample's offset and then the sample is read;
                    // the index moves only after a successful read.
                    Result2 skipResult = byteChain.skipTo(videoOffset);
                    if (skipResult.ok) {

                        Result2 sliceResult = byteChain.read(videoSizeC);
                        if (sliceResult.ok) {
                            ByteChain.Slice slice = (ByteChain.Slice) sliceResult.value;
                            movieParser.d++;
                            // ここで追加
                            videoSamples.add(new Draft(slice.data, slice.offset, videoSizeC, sampleTime, videoMF, isLastVideo));
                        } else {

                            result = Result2.ofError(sliceResult.error);
                            break;
                        }
                    } else {

                        result = Result2.ofError(skipResult.error);
                        break;
                    }
                } else {
                    // 読み込むサンプルがない場合
                    if (SM >= Math.min(SD, Integer.MAX_VALUE)) {
                        result = Result2.ofValue(new ChunkLists(videoSamples, audioSamples));
                        break;
                    }
                    // 曲の場合
                    // インデックスから曲の始まり位置
                    int audioOffset = movieParser.j.b(movieParser.e);
                    // インデックスから曲のサイズ
                    int audioSizeC = movieParser.j.c(movieParser.e);
                    h_2.a_2 audioTrack = movieParser.j;
                    long audioSampleTime = audioTrack.f.length > movieParser.e ? audioTrack.f[movieParser.e] : -1L;
                    int audioMF = audioTrack.a(movieParser.e);
                    h_2.a_2 audioTrackAfter = movieParser.j;
                    boolean isLastAudio = movieParser.e + 1 >= audioTrackAfter.i;

                    // Same buffering check as for video; an incomplete audio sample waits for a
                    // later chunk.
                    if (audioOffset + audioSizeC > byteChain.limit) {
                        result = Result2.ofValue(new ChunkLists(videoSamples, audioSamples));
                        break;
                    }
                    Result2 skipResult = byteChain.skipTo(audioOffset);

                    if (skipResult.ok) {
                        Result2 sliceResult = byteChain.read(audioSizeC);
                        if (sliceResult.ok) {

                            ByteChain.Slice slice = (ByteChain.Slice) sliceResult.value;
                            // The audio index advances only after its bytes were read, mirroring
                            // the video path.
                            movieParser.e++;
                            // ここで追加
                            audioSamples.add(new Draft(slice.data, slice.offset, audioSizeC, audioSampleTime, audioMF, isLastAudio));
                        } else {

                            result = Result2.ofError(sliceResult.error);
                            break;
                        }
                    } else {

                        result = Result2.ofError(skipResult.error);
                        break;
                    }
                }
            }

            // result is always set, because the loop is left only through a break that assigns it.
            if (result.ok) {
                ChunkLists chunkLists = (ChunkLists) result.value;
                ArrayList<Draft> videoDrafts = chunkLists.video;
                ItemRowUpdate fragment = fragment2.sampleQueue;
                int responseCount;
                boolean IsfirstqueueAdd;
                boolean isFull;
                // The size check and the appends share one lock hold, so the empty-to-non-empty
                // test sees the queue exactly as it was just before this batch was added.
                synchronized (fragment.videoLock) {
                    int queuedCount = fragment.videoQueue.size();
                    responseCount = videoDrafts.size() + queuedCount;
                    IsfirstqueueAdd = false;
                    // True only when the queue was empty and at least one draft arrives; an empty
                    // batch never triggers the event.
                    if(queuedCount < 1 && responseCount >= 1){
                        IsfirstqueueAdd = true;
                    }

                    // Counts queued plus new video drafts. Example: 45 queued plus 6 new gives 51,
                    // which is over the limit.
                    isFull = responseCount > 50;

                    for (Draft draft : videoDrafts) {
                        fragment.videoQueue.addLast(draft);
                    }

                    if (!fragment.videoQueue.isEmpty()) {
                        boolean lastQueued = fragment.videoQueue.peekLast().isLast;
                    }
                }

                // The event is posted after the lock is released.
                if(IsfirstqueueAdd){
                    PlayerEventBus eventBus = fragment2.eventBus;
                    QueueFullEvent queueFullEvent = new QueueFullEvent(eventBus);
                    eventBus.handler.post(new PostEventRunnable(eventBus, queueFullEvent));
                }

                // オーディオも読み込み出来たら。
                if(iRownData.hasAudio){
                    ArrayList<Draft> audioDrafts = chunkLists.audio;
                    ItemRowUpdate fragmentAudioque = fragment2.sampleQueue;
                    boolean flag01;
                    synchronized(fragmentAudioque.audioLock) {
                        int AudioqueuedCount = fragmentAudioque.audioQueue.size();
                        int DraftCount = audioDrafts.size() + AudioqueuedCount;
                        flag01 = (AudioqueuedCount < 1 && DraftCount >= 1);
                        // 音声のバッファーを溜め過ぎ
                        isFull = isFull && DraftCount > 50;

                        for(Draft Adraft: audioDrafts) {
                            fragmentAudioque.audioQueue.addLast(Adraft);
                        }
                        if (!fragmentAudioque.audioQueue.isEmpty()) {
                            boolean lastAudioQueued = fragmentAudioque.audioQueue.peekLast().isLast;
                        }
                    }

                    // Posted when the audio queue goes from empty to non-empty, using the same
                    // rule as video.
                    if (flag01) {
                        PlayerEventBus Aeventbus = fragment2.eventBus;
                        QueueEmptyEvent queueEmptyEvent = new QueueEmptyEvent(Aeventbus);
                        Aeventbus.handler.post(new PostEventRunnable(Aeventbus, queueEmptyEvent));
                    }
                }
                // キューが溜まり過ぎたら読み込みを止める
                if (isFull) {
                    iRownData.chunkLoader.pauseLoading();
                }
            } else {
                // A skip or read error from the chain is reported for the item; drafts gathered
                // before the error are not queued.
                fragment2.onError(iRownData, result.error);
            }
        }
    }
}
