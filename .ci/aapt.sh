# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class path and
# generates R with Debian's aapt for the app's packages and each AAR's package.
set -e
cd "$(dirname "$0")/.."
T=target; mkdir -p $T/classes $T/test-classes $T/generated-sources/r
S=""; P=""
for f in $T/aars/*.aar; do n=${f%.aar}; mkdir -p $n; (cd $n && unzip -qo ../$(basename $f)); done
for d in $T/aars/*/; do
  case $d in *androidx.test*) out=$T/test-classes;; *) out=$T/classes;; esac
  [ -f $d/classes.jar ] && (cd $out && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  case $d in *androidx.test*) continue;; esac
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "${P#:}:telefe.app:com.ralvirix.interactivo:com.ralvirix.interactivo_v2:com.ralvirix.social:com.ralvirix.common"
