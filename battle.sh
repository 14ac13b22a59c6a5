#!/bin/sh
# Runs drifter.battle in Debian's Robocode, with target/classes as a development robot folder, and
# prints the results. Arguments go on to Robocode: -nodisplay runs the battle without a window.
set -e
cd "$(dirname "$0")"
dir=$PWD/target/robocode
mkdir -p "$dir/config"
[ -d "$dir/robots" ] || cp -r /usr/share/games/robocode/robots "$dir/robots"
echo "robocode.options.development.path=$PWD/target/classes" > "$dir/config/robocode.properties"
java --add-opens=java.base/sun.net.www.protocol.jar=ALL-UNNAMED --add-exports=java.desktop/sun.awt=ALL-UNNAMED -Xmx512M -DWORKINGDIRECTORY="$dir" \
  -cp /usr/share/java/robocode.jar robocode.Robocode \
  -battle "$PWD/drifter.battle" -results "$dir/results.txt" -nosound "$@"
cat "$dir/results.txt"
