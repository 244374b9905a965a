#!/usr/bin/env bash
# Called by maven-antrun-plugin (generate-sources).
# Args: basedir targetdir android-all.jar [aapt] [framework-res.apk]
# Resources are built with aapt v1 (Debian package `aapt`, any CPU) against the API-29
# framework-res.apk of Debian's `android-framework-res`.
set -euo pipefail
BASE=$1 T=$2 ANDROID_JAR=$3
AAPT=${4:-aapt} FW=${5:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "prepare-aars: $AAPT not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "prepare-aars: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }
# target/classes starts empty each build, so no class of a file that has left the build stays
rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r" "$T/classes"
mkdir -p "$T/aar" "$T/aapt" "$T/classes" "$T/generated-sources/r"
pkgs=(); aarres=(); res=(-S "$BASE/src/main/res")   # first -S = app; later -S = overlays, first match wins
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  unzip -q -o "$aar" -d "$d"
  # AAR bytecode goes straight into target/classes: the only directory Maven puts on
  # both the kotlinc/javac compile class path and the surefire class path.
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # resources for API 31+ name framework resources that the API-29 framework-res lacks; their
    # unversioned defaults stay
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    res+=(-S "$d/res"); aarres+=("$d/res")
  fi
done
# forms of the AARs' resources that aapt v1 does not read, rewritten to ones that it does
python3 "$BASE/tools/fix-aar-res.py" "${aarres[@]}"
# Framework attributes newer than API 29 that the AARs use (androidx.core: android:lStar, API 31)
# are missing from framework-res.apk. Declare them, with their real public ids taken from
# android.R$attr of the android-all jar, in a tiny extra "android" package passed as a second -I.
have=$("$AAPT" dump resources "$FW" 2>/dev/null | sed -n 's#^ *spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u)
used=$(grep -rhoE '(android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+"|\?android:(attr/)?[A-Za-z0-9_]+)' "$BASE/src/main/res" "$T"/aar/*/res \
       | sed -E 's#^\?android:(attr/)?##; s#^name="android:##; s#^android:##; s#[="]+$##' | sort -u)
newer=$(comm -13 <(echo "$have") <(echo "$used"))
inc=(-I "$FW")
if [ -n "$newer" ]; then
  x="$T/aapt/android-extra"; mkdir -p "$x/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$x/AndroidManifest.xml"
  consts=$("${JAVA_HOME:+$JAVA_HOME/bin/}javap" -cp "$ANDROID_JAR" -constants 'android.R$attr')
  { echo '<resources>'
    for a in $newer; do
      id=$(sed -n "s/.* int $a = \([0-9]*\);/\1/p" <<<"$consts")
      [ -n "$id" ] || { echo "prepare-aars: warning: android:$a is in neither $FW nor android.R\$attr" >&2; continue; }
      printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$id"
    done
    echo '</resources>'; } > "$x/res/values/attrs.xml"
  "$AAPT" package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -F "$x.apk"
  inc+=(-I "$x.apk")
  echo "prepare-aars: framework attrs newer than $(basename "$FW"): $(echo $newer)"
fi
# packages of the app's own code that import an R class of their own (they share the app's resources)
pkgs+=(app app.res app.constants app.profile data localizedResources sale ly.img.android ly.img.android.pesdk
  ly.img.android.pesdk.ui ly.img.android.pesdk.ui.audio_composition ly.img.android.pesdk.ui.focus
  ly.img.android.pesdk.ui.frame ly.img.android.pesdk.ui.overlay ly.img.android.pesdk.ui.sticker
  ly.img.android.pesdk.ui.video_composition ly.img.android.pesdk_mobile_ui_sprite_duration)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# grep -v: the split "android" package makes libandroidfw warn once per lookup of a new attr
"$AAPT" package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${inc[@]}" "${res[@]}" -A "$BASE/src/main/assets" \
  --min-sdk-version 21 --target-sdk-version 35 -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/app-res.apk" 2> >(grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' >&2)
echo "prepare-aars: ${#pkgs[@]} AARs, $(find "$T/generated-sources/r" -name R.java | wc -l) R classes, $T/app-res.apk"
